package answer.king.dr.login;

/**
 * The user the server answers to user/register and user/wx/bind: id, token and profile.
 */
public class LoginInfo {
    public int user_id;
    public String token;
    public int is_new;// 1 新用户
    public String nick_name;
    public String avatar;
    public int wx_bind;// 1 已绑定微信
}
