/*
 * Converts the question list to a JSON string for the greenDAO column and back. A null or empty
 * list is stored as null, and null is read back as null, so an empty list does not survive a round
 * trip. Reading passes a List-of-ListBean type to Gson, so elements come back as ListBean rather
 * than generic maps.
 */
package answer.king.dr.base.bean;

import androidx.annotation.Keep;

import answer.king.dr.base.manager.ParameterizedTypeAdapter;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将 ListBean 列表和 String 相互转换，才能够进行数据库存储
 */

@Keep
public class AnswerGameInfoConverter implements PropertyConverter<List<AnswerGameInfo.ListBean>, String> {

    @Override
    public String convertToDatabaseValue(List<AnswerGameInfo.ListBean> arrays) {
        if (arrays == null || arrays.size() == 0) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(arrays);
    }

    @Override
    public List<AnswerGameInfo.ListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        //使用自定义反序列化
        Gson gson = new Gson();
        return gson.fromJson(databaseValue,
                new ParameterizedTypeAdapter(List.class, AnswerGameInfo.ListBean.class));
    }

}
