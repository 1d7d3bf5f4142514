/*
 * Holds a scene, a target total and a level for an answer-progress goal, and builds HTML-colored
 * progress text from an answered count. getAdPosition maps scene 1001 to 1, 2001 to 2 and every
 * other scene to 3.
 */
package answer.king.dr.common.manager;

public class AsRightGrade {
    public int scenes;

    public int total;

    public int level;

    public int getAdPosition() {
        int pos = 3;
        if (scenes == 1001) {
            pos = 1;
        } else if (scenes == 2001) {
            pos = 2;
        }
        return pos;
    }

    /**
     * 获取进度描述
     */
    public String getProgressDesc(int answer_count) {
        return "<font color='#F36D2E'>" + answer_count + "</font>/" + total;
    }

    /**
     * 获取进度文案
     */
    public String getProgressDesc2(int answer_count) {
        // With total 10 and answer_count 7, the text asks for 3 more correct answers.
        return "再答对<font color='#EA554E'>" + (total - answer_count) + "</font>题，领大额红包";
    }

    /**
     * 获取进度条
     */
    public int getProgress(int answer_count) {
        return answer_count;
    }
}
