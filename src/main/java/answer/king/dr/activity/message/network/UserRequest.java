/*
 * Builds the requests for the message feed through one shared instance. Each method turns its
 * arguments into a query map or a JSON body and hands the call to the Retrofit service, which is
 * created from the base class's retrofit. It then returns doRequest's LiveData for the caller to
 * observe.
 */
package answer.king.dr.activity.message.network;

import androidx.lifecycle.MutableLiveData;

import answer.king.dr.model.NewsInfo;

import com.alibaba.fastjson.JSONObject;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.BaseNetRequst;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRequest extends BaseNetRequst {
    private UserRequestService service = retrofit.create(UserRequestService.class);

    public static class SingletonHolder {
        public static UserRequest instance = new UserRequest();

        private SingletonHolder() {}
    }

    public static UserRequest getInstance() {
        return UserRequest.SingletonHolder.instance;
    }

    /**
     * 获取新闻列表
     */
    public MutableLiveData<BaseResponse<NewsInfo>> getNewsList(long nextPos) {
        Map<String, Object> map = new HashMap<>();
        // Maps the paging position to the offset query: 20 sends offset=20, -1 sends offset=0, and
        // 0 or any other negative value sends no offset at all.
        if (nextPos > 0) {
            map.put("offset", nextPos);
        } else if (nextPos == -1) {
            map.put("offset", 0);
        }
        return doRequest(service.getNewsList(map));
    }

    /**
     * 保存阅读过的新闻
     *
     * @param messageId 新闻id
     */
    public MutableLiveData<BaseResponse> saveNewsRead(int messageId) {
        JSONObject maps = new JSONObject();
        maps.put("messageId", messageId);
        // Sends the id as a JSON object such as {"messageId":5}, with an explicit UTF-8 JSON
        // content type.
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        maps.toString()
                );
        return doRequest(service.saveNewsRead(body));
    }

}
