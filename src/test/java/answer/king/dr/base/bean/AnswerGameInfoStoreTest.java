/*
 * Checks that quiz progress saved with AnswerGameInfo.addData survives a round trip through the
 * greenDAO table. Each test saves a record, clears the DAO session cache so the next getData call
 * must load from the table, and then checks the stored counts and the level figures derived from
 * the answer count. The question helper builds the ListBean entries of the saved page.
 */
package answer.king.dr.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import answer.king.dr.base.dao.DbHelperManager;

/**
 * The quiz keeps its progress (answer counts and the current page of questions) as the one
 * AnswerGameInfo record of the greenDAO database.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerGameInfoStoreTest {

    @Test
    public void quizProgressSavedIsReadBackFromTheDatabase() {
        // getData is called on a throwaway instance only to obtain the record that the setters
        // below fill and addData writes.
        AnswerGameInfo info = new AnswerGameInfo().getData();
        info.setAnswer_count(27);
        info.setAnswer_today_count(7);
        info.setReceive_max(5);
        info.setNext_id(31);
        info.setOffset(30);
        List<AnswerGameInfo.ListBean> list = new ArrayList<>();
        list.add(question(12, "天下第一关是？", "山海关", "嘉峪关", "山海关"));
        list.add(question(13, "五岳之首是？", "泰山", "华山", "泰山"));
        info.setList(list);
        info.addData();

        // Forget the entities greenDAO keeps in memory, so the record is read from its table.
        DbHelperManager.getInstance().getDaoSession().clear();
        AnswerGameInfo back = new AnswerGameInfo().getData();

        // back is a different object from info, which shows the session clear worked and the
        // values below came from the table.
        assertNotSame(info, back);
        assertEquals(Long.valueOf(1L), back.getId());
        assertEquals(27, back.getAnswer_count());
        assertEquals(7, back.getAnswer_today_count());
        assertEquals(5, back.getReceive_max());
        assertEquals(31, back.getNext_id());
        assertEquals(30, back.getOffset());
        // Level and level progress are never set; both follow from answer_count 27, which gives
        // level 4 with 7 answers into it.
        assertEquals(4, back.getLevel());
        assertEquals(7, back.getLevelProgress());
        assertEquals(2, back.getList().size());
        assertEquals("五岳之首是？", back.getList().get(1).getQuestion());
        // No mp3 name was set on the question; the value follows from its id 13.
        assertEquals("13.mp3", back.getList().get(1).getMp3Name());

        // Saving again replaces the one record instead of adding another.
        back.setAnswer_count(36);
        back.addData();
        DbHelperManager.getInstance().getDaoSession().clear();
        // loadAll after a second clear counts the table rows, so a second insert instead of a
        // replace would show as 2.
        assertEquals(1, DbHelperManager.getInstance().getDaoSession().loadAll(AnswerGameInfo.class).size());
        // Raising answer_count from 27 to 36 moves the derived level from 4 to 5.
        assertEquals(5, new AnswerGameInfo().getData().getLevel());
    }

    @Test
    public void topLevelProgressCountsFromTheLevelStart() {
        AnswerGameInfo info = new AnswerGameInfo().getData();
        info.setAnswer_count(791);
        info.addData();
        DbHelperManager.getInstance().getDaoSession().clear();

        // Level 14 begins at 600 answers, so 791 answers are 191 of its 800.
        AnswerGameInfo back = new AnswerGameInfo().getData();
        assertEquals(14, back.getLevel());
        assertEquals(191, back.getLevelProgress());
    }

    /**
     * Builds a type-1 question with two options and its answer; the id also names the audio file
     * checked above.
     */
    private static AnswerGameInfo.ListBean question(int id, String text, String one, String two, String answer) {
        AnswerGameInfo.ListBean bean = new AnswerGameInfo.ListBean();
        bean.setId(id);
        bean.setType(1);
        bean.setQuestion(text);
        bean.setOption_one(one);
        bean.setOption_two(two);
        bean.setAnswer(answer);
        return bean;
    }
}
