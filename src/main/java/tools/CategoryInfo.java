/*
 * Holds a category name and two description strings, which InsertRuleCategory reads in that order
 * for the Name column and the two description columns.
 */
package tools;

class CategoryInfo{

	private String Name;
	private String DesCht;
	private String DesEn;
	
	CategoryInfo(){
		
	}
	/**
	 * Each setter stores its argument and always returns 0.
	 */
	public int setName(String name){
		this.Name=name;
		return 0;
	}
	public String getName(){
		return this.Name;
	}
	public int setDescht(String descht){
		this.DesCht=descht;
		return 0;
	}
	public String getDesCht(){
		return this.DesCht;
	}
	public int setDesEn(String desen){
		this.DesEn=desen;
		return 0;
	}
	public String getDesEn(){
		return this.DesEn;
	}
}
