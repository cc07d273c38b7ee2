package com.melvitix.whsmzx_company.bean;

/**
 * 菜单项，字段与菜单表的列一一对应
 */
public class MenuItem {

    private int id;
    private int drawableId;
    private int hotFlag;
    private int itemFlag;
    private String content;
    private String target;
    private String name;
    private String childTag;
    private String fatherTag;
    private String prdId;

    public MenuItem() {
    }

    /** 参数顺序同表的列 */
    public MenuItem(int drawableId, int hotFlag, int itemFlag, String content, String target, String name,
                    String childTag, String fatherTag, String prdId) {
        this.drawableId = drawableId;
        this.hotFlag = hotFlag;
        this.itemFlag = itemFlag;
        this.content = content;
        this.target = target;
        this.name = name;
        this.childTag = childTag;
        this.fatherTag = fatherTag;
        this.prdId = prdId;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getDrawableId() { return drawableId; }
    public void setDrawableId(int drawableId) { this.drawableId = drawableId; }
    public int getHotFlag() { return hotFlag; }
    public void setHotFlag(int hotFlag) { this.hotFlag = hotFlag; }
    public int getItemFlag() { return itemFlag; }
    public void setItemFlag(int itemFlag) { this.itemFlag = itemFlag; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getChildTag() { return childTag; }
    public void setChildTag(String childTag) { this.childTag = childTag; }
    public String getFatherTag() { return fatherTag; }
    public void setFatherTag(String fatherTag) { this.fatherTag = fatherTag; }
    public String getPrdId() { return prdId; }
    public void setPrdId(String prdId) { this.prdId = prdId; }
}
