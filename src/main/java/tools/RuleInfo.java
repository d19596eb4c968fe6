/*
 * Mutable holder for one rule: a score, a category, the content and descriptions in two languages,
 * all kept as strings and set or read through plain accessors without checks.
 */
package tools;

class RuleInfo{
	/**
	 * The score is stored as text, so any numeric use needs parsing by the caller.
	 */
	private String Score;
	private String Category;
	private String Content;
	private String DescriptionCht;
	private String DescriptionEn;
	
	public String getScore(){
		return this.Score;
	}
	public void setScore(String score){
		this.Score = score;
	}
	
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
