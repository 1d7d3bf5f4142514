/*
 * Stores the player's answering state as a greenDAO entity that is also Parcelable, and derives a
 * rank from the total answer count. Instances keep id 1 unless changed, so addData's
 * insertOrReplace overwrites that row, and getData returns the first stored row or a fresh
 * default. The question list is saved as one JSON string column through AnswerGameInfoConverter
 * and drawn into views by ListBean.setAnswerInfo. getLevel maps answer_count to levels 1–15. The
 * other level methods build on that result, while getLevelAnswer gives each level's starting
 * count. writeToParcel and both parcel readers must keep one field order.
 */
package answer.king.dr.base.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import answer.king.dr.base.R;
import answer.king.dr.base.dao.DbHelperManager;
import answer.king.dr.base.utils.GlideManageUtils;
import answer.king.dr.common.manager.GlobalInfoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class AnswerGameInfo implements Parcelable {


    /**
     * Both paths go through the Parcel constructor, so it must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<AnswerGameInfo> CREATOR = new Parcelable.Creator<AnswerGameInfo>() {
        @Override
        public AnswerGameInfo createFromParcel(Parcel source) {
            return new AnswerGameInfo(source);
        }

        @Override
        public AnswerGameInfo[] newArray(int size) {
            return new AnswerGameInfo[size];
        }
    };

    @Unique
    @Id(autoincrement = true)
    private Long id = 1L;
    /**
     * Stays -1 on an object from the no-arg constructor, such as the one getData returns for an
     * empty table; getLevel treats that as level 1.
     */
    private int answer_count = -1;
    private int answer_today_count = -1;
    /**
     * Used with answer_today_count in isLimitGetReward; 0 by default.
     */
    private int receive_max = 0;
    private int next_id;
    private int offset;
    /**
     * greenDAO stores this list as a String column, converting it through AnswerGameInfoConverter
     * on save and load.
     */
    @Convert(converter = AnswerGameInfoConverter.class, columnType = String.class)
    private List<ListBean> list;

    /**
     * Writes this object under its id, replacing any row with the same key; a failure is only
     * printed.
     */
    public void addData() {
        try {
            DbHelperManager.getInstance().getDaoSession().getAnswerGameInfoDao().insertOrReplace(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public int getAnswer_today_count() {
        return answer_today_count;
    }

    /**
     * 获取当前答题数量
     */
    public int getCurrentAnswerCount() {

        // Remainder of answer_count by the grade total from GlobalInfoManager, e.g. 23 % 10 = 3.
        // The total must not be zero or the modulo throws ArithmeticException. A count of -1 gives
        // -1, because Java's remainder keeps the dividend's sign.
        int totalNum = GlobalInfoManager.getInstance().getAsRightGrade().total;
        return answer_count % totalNum;
    }

    /**
     * Same remainder as getCurrentAnswerCount but against the interstitial grade total, with the
     * same zero and negative cases.
     */
    public int getCurrentAnswerCountInterstitial() {
        int currentCount = 0;
        int totalNum = GlobalInfoManager.getInstance().getAsRightGradeInterstitial().total;
        totalNum = getAnswer_count() % totalNum;
        currentCount = totalNum;

        return currentCount;
    }

    /**
     * 从数据库中取出数据
     */

    public AnswerGameInfo getData() {
        try {
            // Reads from the database and ignores this instance's fields, so it can be called on a
            // throwaway new AnswerGameInfo(). An empty table or any exception yields a default
            // object, never null.
            List<AnswerGameInfo> list = DbHelperManager.getInstance().getDaoSession().loadAll(AnswerGameInfo.class);
            if (list.size() > 0) {
                return list.get(0);
            } else {
                return new AnswerGameInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AnswerGameInfo();
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Each level covers a half-open band of counts, e.g. 27 falls in [20, 35) and returns 4.
     * Negative counts give 1, and 999999 or more gives 15.
     */
    public int getLevel() {

        if (answer_count < 6) {
            return 1;
        } else if (answer_count < 10) {
            return 2;
        } else if (answer_count < 20) {
            return 3;
        } else if (answer_count < 35) {
            return 4;
        } else if (answer_count < 50) {
            return 5;
        } else if (answer_count < 70) {
            return 6;
        } else if (answer_count < 95) {
            return 7;
        } else if (answer_count < 125) {
            return 8;
        } else if (answer_count < 160) {
            return 9;
        } else if (answer_count < 200) {
            return 10;
        } else if (answer_count < 300) {
            return 11;
        } else if (answer_count < 450) {
            return 12;
        } else if (answer_count < 600) {
            return 13;
        } else if (answer_count < 999999) {
            return 14;
        } else {
            return 15;
        }
    }

    public String getLevelDesc() {
        return getLevelDesc(getLevel());
    }

    public int getLevelImg() {
        return getLevelImg(getLevel());
    }

    /**
     * For levels 1–13 this is the width of the level's band, e.g. level 4 spans 35 − 20 = 15.
     * Levels 14 and 15 both fall to the default of 800.
     */
    public int getLevelMax() {
        int total = 0;
        switch (getLevel()) {
            case 1:
                total = 6;
                break;
            case 2:
                total = 4;
                break;
            case 3:
                total = 10;
                break;
            case 4:
                total = 15;
                break;
            case 5:
                total = 15;
                break;
            case 6:
                total = 20;
                break;
            case 7:
                total = 25;
                break;
            case 8:
                total = 30;
                break;
            case 9:
                total = 35;
                break;
            case 10:
                total = 40;
                break;
            case 11:
                total = 100;
                break;
            case 12:
                total = 150;
                break;
            case 13:
                total = 150;
                break;
            default:
                total = 800;
                break;
        }
        return total;
    }

    public String getLevelName() {
        return getLevelName(getLevel());
    }

    /**
     * Count answered inside the current level, used with getLevelMax. Example: 27 gives 27 − 20 =
     * 7 of 15. At level 14 the value is pinned to 790 once the in-level count passes 790, so it stays
     * below the 800 max.
     */
    public int getLevelProgress() {
        // The subtracted bounds equal getLevelAnswer for levels 1–14; level 15 subtracts 999999
        // instead, so it starts from 0 at that count.
        int progress = 0;
        if (getLevel() == 1) {
            progress = answer_count - 0;
        } else if (getLevel() == 2) {
            progress = answer_count - 6;
        } else if (getLevel() == 3) {
            progress = answer_count - 10;
        } else if (getLevel() == 4) {
            progress = answer_count - 20;
        } else if (getLevel() == 5) {
            progress = answer_count - 35;
        } else if (getLevel() == 6) {
            progress = answer_count - 50;
        } else if (getLevel() == 7) {
            progress = answer_count - 70;
        } else if (getLevel() == 8) {
            progress = answer_count - 95;
        } else if (getLevel() == 9) {
            progress = answer_count - 125;
        } else if (getLevel() == 10) {
            progress = answer_count - 160;
        } else if (getLevel() == 11) {
            progress = answer_count - 200;
        } else if (getLevel() == 12) {
            progress = answer_count - 300;
        } else if (getLevel() == 13) {
            progress = answer_count - 450;
        } else if (getLevel() == 14) {
            if (answer_count - 600 > 790) {
                progress = 790;
            } else {
                progress = answer_count - 600;
            }
        } else {
            progress = answer_count - 999999;
        }
        return progress;
    }


    public List<ListBean> getList() {
        return list;
    }

    public int getNext_id() {
        return next_id;
    }

    public int getOffset() {
        return offset;
    }

    public int getReceive_max() {
        return receive_max;
    }

    /**
     * True once today's count reaches ten times receive_max, e.g. receive_max 3 with 30 answers
     * today gives 0, which is true, and 29 gives false. With the defaults 0 and -1 the result is
     * 1, which is false.
     */
    public boolean isLimitGetReward() {
        return (receive_max * 10 - answer_today_count) <= 0;
    }

    /**
     * 从 Parcel 读取
     */
    public void readFromParcel(Parcel source) {
        answer_count = source.readInt();
        receive_max = source.readInt();
        next_id = source.readInt();
        answer_today_count = source.readInt();
        offset = source.readInt();
        list = new ArrayList<ListBean>();
        source.readList(list, ListBean.class.getClassLoader());
        id = (Long) source.readValue(Long.class.getClassLoader());
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAnswer_today_count(int answer_today_count) {
        this.answer_today_count = answer_today_count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNext_id(int next_id) {
        this.next_id = next_id;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setReceive_max(int receive_max) {
        this.receive_max = receive_max;
    }

    /**
     * 写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answer_count);
        dest.writeInt(receive_max);
        dest.writeInt(next_id);
        dest.writeInt(answer_today_count);
        dest.writeInt(offset);
        dest.writeList(list);
        dest.writeValue(id);
    }

    /**
     * Levels outside 1–14, including 0 and negatives, get the default drawable used for level 15.
     */
    public int getLevelImg(int level) {
        int res = 0;
        switch (level) {
            case 1:
                res = R.drawable.icon_answer_game_cm;
                break;
            case 2:
                res = R.drawable.icon_answer_game_xc_person;
                break;
            case 3:
                res = R.drawable.icon_answer_game_jr;
                break;
            case 4:
                res = R.drawable.icon_answer_game_gs;
                break;
            case 5:
                res = R.drawable.icon_answer_game_js;
                break;
            case 6:
                res = R.drawable.icon_answer_game_th;
                break;
            case 7:
                res = R.drawable.icon_answer_game_by;
                break;
            case 8:
                res = R.drawable.icon_answer_game_zy;
                break;
            case 9:
                res = R.drawable.icon_answer_game_lpxl;
                break;
            case 10:
                res = R.drawable.icon_answer_game_wpys;
                break;
            case 11:
                res = R.drawable.icon_answer_game_spsl;
                break;
            case 12:
                res = R.drawable.icon_answer_game_spzsl;
                break;
            case 13:
                res = R.drawable.icon_answer_game_epxf;
                break;
            case 14:
                res = R.drawable.icon_answer_game_yptf;
                break;
            default:
                res = R.drawable.icon_answer_game_cx;
                break;
        }
        return res;
    }


    /**
     * Answer count at which each level begins, matching getLevel's thresholds for levels 1–14; any
     * other value returns 1000.
     */
    public int getLevelAnswer(int level1) {
        int total = 0;
        switch (level1) {
            case 1:
                total = 0;
                break;
            case 2:
                total = 6;
                break;
            case 3:
                total = 10;
                break;
            case 4:
                total = 20;
                break;
            case 5:
                total = 35;
                break;
            case 6:
                total = 50;
                break;
            case 7:
                total = 70;
                break;
            case 8:
                total = 95;
                break;
            case 9:
                total = 125;
                break;
            case 10:
                total = 160;
                break;
            case 11:
                total = 200;
                break;
            case 12:
                total = 300;
                break;
            case 13:
                total = 450;
                break;
            case 14:
                total = 600;
                break;
            default:
                total = 1000;
                break;
        }
        return total;
    }

    /**
     * Labels run from "LV.1" to "LV.14"; every other value, including 0, gives "LV.15".
     */
    public String getLevelDesc(int level) {
        String desc = "";
        switch (level) {
            case 1:
                desc = "LV.1";
                break;
            case 2:
                desc = "LV.2";
                break;
            case 3:
                desc = "LV.3";
                break;
            case 4:
                desc = "LV.4";
                break;
            case 5:
                desc = "LV.5";
                break;
            case 6:
                desc = "LV.6";
                break;
            case 7:
                desc = "LV.7";
                break;
            case 8:
                desc = "LV.8";
                break;
            case 9:
                desc = "LV.9";
                break;
            case 10:
                desc = "LV.10";
                break;
            case 11:
                desc = "LV.11";
                break;
            case 12:
                desc = "LV.12";
                break;
            case 13:
                desc = "LV.13";
                break;
            case 14:
                desc = "LV.14";
                break;
            default:
                desc = "LV.15";
                break;
        }
        return desc;
    }

    /**
     * Same mapping as getLevelDesc, with every value outside 1–14 falling to the level-15 name.
     */
    public String getLevelName(int level) {
        String name = "";
        switch (level) {
            case 1:
                name = "寒门子弟";
                break;
            case 2:
                name = "秀才";
                break;
            case 3:
                name = "举人";
                break;
            case 4:
                name = "贡士";
                break;
            case 5:
                name = "进士";
                break;
            case 6:
                name = "探花";
                break;
            case 7:
                name = "榜眼";
                break;
            case 8:
                name = "状元";
                break;
            case 9:
                name = "六品县令";
                break;
            case 10:
                name = "五品御史";
                break;
            case 11:
                name = "四品侍郎";
                break;
            case 12:
                name = "三品中书";
                break;
            case 13:
                name = "二品巡抚";
                break;
            case 14:
                name = "一品太傅";
                break;
            default:
                name = "丞相";
                break;
        }
        return name;
    }

    /**
     * The parameter order differs from the parcel order (answer_today_count comes before next_id
     * here), so callers must follow this signature, not writeToParcel.
     */
    public AnswerGameInfo(int answer_count, int receive_max, int answer_today_count, int next_id, int offset, List<ListBean> list,
                          Long id) {
        this.answer_count = answer_count;
        this.receive_max = receive_max;
        this.answer_today_count = answer_today_count;
        this.next_id = next_id;
        this.offset = offset;
        this.list = list;
        this.id = id;
    }

    //反序列化AnswerGameInfo数据
    public AnswerGameInfo(Parcel in) {
        answer_count = in.readInt();
        receive_max = in.readInt();
        next_id = in.readInt();
        answer_today_count = in.readInt();
        offset = in.readInt();
        list = new ArrayList<ListBean>();
        in.readList(list, ListBean.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Leaves the field defaults in place: id 1, both counts -1, receive_max 0 and a null list.
     */
    public AnswerGameInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * One question entry, stored as part of the parent's JSON column.
     */
    public static class ListBean {
        private int id;
        // 1 为文字题，其他显示图片
        private int type;

        private String question;
        private String option_one;

        private String answer;
        private String option_two;

        private String resource;

        public String getAnswer() {
            return answer;
        }

        public int getId() {
            return id;
        }
        /**
         * Derives an audio file name from the id, e.g. id 42 gives "42.mp3".
         */
        public String getMp3Name() {
            return id + ".mp3";
        }

        public String getOption_one() {
            return option_one;
        }

        public String getOption_two() {
            return option_two;
        }

        public String getQuestion() {
            return question;
        }

        public String getResource() {
            return resource;
        }

        public int getType() {
            return type;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Null views are skipped one by one. Type 1 shows the question text and hides the image
         * with INVISIBLE, which keeps its layout space. Every other type clears the text and loads
         * resource into the image through GlideManageUtils, passing R.color.transparent.
         */
        public void setAnswerInfo(Context context, TextView tv_question, ImageView img_question, TextView tv_answer_show_one, TextView tv_answer_show_two) {
            //答案1
            if (tv_answer_show_one != null) {
                tv_answer_show_one.setText(option_one);
            }
            //答案2
            if (tv_answer_show_two != null) {
                tv_answer_show_two.setText(option_two);
            }
            //根据类型显示问题
            if (type == 1) {
                if (tv_question != null) {
                    tv_question.setText(question);
                    tv_question.setVisibility(View.VISIBLE);
                }
                if (img_question != null) {
                    img_question.setVisibility(View.INVISIBLE);
                }
            } else {
                //图片题
                if (tv_question != null) {
                    tv_question.setText("");
                    tv_question.setVisibility(View.INVISIBLE);
                }
                if (img_question != null) {
                    img_question.setVisibility(View.VISIBLE);
                    GlideManageUtils.Companion.getInstance()
                            .loadImage(context, img_question, resource, R.color.transparent);
                }
            }
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOption_one(String option_one) {
            this.option_one = option_one;
        }

        public void setOption_two(String option_two) {
            this.option_two = option_two;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", type=" + type +
                    ", question='" + question + '\'' +
                    ", option_one='" + option_one + '\'' +
                    ", answer='" + answer + '\'' +
                    ", option_two='" + option_two + '\'' +
                    ", resource='" + resource + '\'' +
                    '}';
        }
    }
}
