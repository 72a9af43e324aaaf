/*
 * Collects the backend endpoint URLs the app calls as string constants, all built once when the
 * class is first loaded. Each API constant appends a relative path to one base URL taken from the
 * calveto.api system property. The privacy and agreement pages append to a separate base from
 * calveto.pages. Both properties fall back to a default when unset. Constants ending in a slash
 * are prefixes, so whatever a caller concatenates becomes a further path segment.
 */
package com.calveto.app.interfaceParams;

//APP所有接口
public class DomainNameInterface {
  /**
   * Read only while the class initialises, so changing the property afterwards leaves every
   * constant unchanged. The default ends in a slash, so relative paths can be appended without
   * adding one.
   */
  private static final String APP_PORT = System.getProperty("calveto.api", "https://www.backend.example/dmgame/");


//推荐首页
  public static final String APP_TUIJIAN_PAGE = APP_PORT + "index/list/";

  public static final String TUIJIAN_INDEX_INFO = APP_PORT + "index/html/";

  //游戏资料页
  public static final String GAME_IFNO = APP_PORT + "gameinfo/find/page/gameinfo/";

  /**
   * Same base path as FORUM_INFO_FIND_PAGE, with an extra follow segment before the trailing
   * entity name.
   */
  public static final String FORUN_INFO_FIND_PAGE_FOLLOW = APP_PORT + "forumInfo/find/page/follow/foruminfo/";

  //游戏讨论页
  public static final String FORUM_INFO_FIND_PAGE = APP_PORT + "forumInfo/find/page/foruminfo/";

  //游戏讨论页
  public static final String REPLY_INFO_FIND_PAGE = APP_PORT + "replyInfo/find/page/replyinfo/";

  //回复
  public static final String REPLY_INFO_ADD = APP_PORT + "replyInfo/add";


//发帖
  public static final String FORUMINFO_ADD = APP_PORT + "forumInfo/add";


//点赞

  public static final String USER_PRAISE_RELA_ADD = APP_PORT + "userPraiseRela/add";


  //关注
  public static final String USER_FOLLOW_RELA_ADD = APP_PORT + "userFollowRela/add";




  //取消关注
  public static final String USER_FOLLOW_RELA_DELETE = APP_PORT + "userFollowRela/delete";




  public static final String USER_FOLLOW_PAGE = APP_PORT + "userFollowRela/find/page/userfollowrela/";


  public static final String ALERTINFO_GET_INIT = APP_PORT + "alertinfo/getInit";


  //用户登录
  public static final String USERINFO_LOGIN = APP_PORT + "userinfo/login";

  //获取用户登录信息

   public static final String GET_USER_INFO = APP_PORT + "userinfo/find/one/";
  //用户注册
  public static final String USERINFO_ADD = APP_PORT + "userinfo/add";

  //用户其他用户评论回复

  public static final String USER_REPLY_RALA_ADD = APP_PORT + "userReplyRela/add";

//修改头像等


  public static final String USER_INFO_UPDATE = APP_PORT + "userinfo/update ";

//忘记密码

  public static final String FROGETPASSWORD_UPDATE = APP_PORT + "userinfo/forgetPassword";

//隐私

  public static final String PRIVACY = System.getProperty("calveto.pages", "http://www.backend.example:8182/") + "privacy.html";

//协议

  public static final String AGREEMENT = System.getProperty("calveto.pages", "http://www.backend.example:8182/") + "agreement.html";


  //首页轮播图

  public static final String ROTATIONCHART = APP_PORT + "rotationchart/find/rotationchart";


  //密码修改

  public static final String USER_INFO_UPDATE_PASSWORD = APP_PORT + "userinfo/update/password";
}
