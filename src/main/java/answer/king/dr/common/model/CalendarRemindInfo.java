package answer.king.dr.common.model;

public class CalendarRemindInfo {

    //提醒id
    public int id;
    //事件标题
    public String title;
    //事件标题(默认)
    public String titleDef;
    //描述
    public String desc;
    //提醒事件开始时间
    public String startTime;
    //提醒事件结束时间
    public String endTime;

}
