/*
 * Mutable holder for one permission-to-API record: a permission type, a method class, a method
 * name and a parameter string, each set and read through plain accessors with no checks.
 */
package tools;

class ApiInfo{
	private String Permissiontype;
	private String Methodclass;
	private String Method;
	private String parameter;
	/**
	 * All four fields start null, and PermissionRelateAPIUpdate.main treats a record as complete
	 * only once every one has been set.
	 */
	ApiInfo(){
		 Permissiontype = null;
		 Methodclass = null;
		 Method = null;
		 parameter = null;
	}
	public void setPermissiontype(String permissiontype){
		this.Permissiontype = permissiontype;
	}
	public void setMethodclass(String methodclass){
		this.Methodclass = methodclass;
	}
	public void setMethod(String method){
		this.Method = method;
	}
	public void setParameter(String param){
		this.parameter =param;
	}
	public String getPermissiontype(){
		 return this.Permissiontype;
	}
	public String getMethodclass(){
		return this.Methodclass;
	}
	public String getMethod(){
		return this.Method;
	}
	public String getParameter(){
		return this.parameter;
	}

}
