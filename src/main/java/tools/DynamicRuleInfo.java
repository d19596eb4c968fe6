/*
 * Carries one dynamic scan rule row from the spreadsheet reader to the database insert.
 * ReadDynamicRule fills all four fields from columns 0 to 3, and InsertDynamicScanRule reads them
 * back, storing the category under the RuleName column.
 */
package tools;

class DynamicRuleInfo{

	private String Category;
	private String Content;
	private String DescriptionCht;
	private String DescriptionEn;
	
	public void setCategory(String category){
		this.Category=category;
	}
	public String getCategory(){
		return this.Category;
	}
	public void setContent(String content){
		this.Content=content;
	}
	public String getContent(){
		return this.Content;
	}
	public void setDescriptionCht(String DesCht){
		this.DescriptionCht=DesCht;
	}
	public String getDescriptionCht(){
		return this.DescriptionCht ;
	}
	public void setDescriptionEn(String DesEn){
		this.DescriptionEn=DesEn;
	}
	public String getDescriptionEn(){
		return this.DescriptionEn;
	}
	
	
}
