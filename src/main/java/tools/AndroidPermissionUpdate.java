/*
 * Declares an empty public class in the tools package, with no members.
 */
package tools;

public class AndroidPermissionUpdate {

}
