/*
 * Declares the HTTP API of a mobile client for account, profile, messages, merchant posts, groups,
 * tasks, comments, collections, finance and Alipay or WeChat binding, as a Retrofit interface with
 * no logic of its own. Retrofit builds an implementation at run time that turns each method into a
 * request against the configured base URL. Every method returns an unexecuted Call, so nothing is
 * sent until the caller runs execute or enqueue. Most responses are wrapped in BaseDTO, with
 * BasePageDTO inside for paged lists; BaseListDTO and a few bare DTOs also appear as response
 * types.
 */
package com.zenvovik.speed.net;

import com.zenvovik.speed.dto.CanViewInformationContactDTO;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.ImgUploadDTO;
import com.zenvovik.speed.dto.InformationInfoDTO;
import com.zenvovik.speed.dto.LoginDTO;
import com.zenvovik.speed.dto.MerchantMyInformationDTO;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.dto.MerchantTypeDTO;
import com.zenvovik.speed.dto.TeamDataDTO;
import com.zenvovik.speed.dto.UpdateVersionDTO;
import com.zenvovik.speed.dto.UserAuthInfoDTO;
import com.zenvovik.speed.dto.UserFListDTO;
import com.zenvovik.speed.dto.UserIndexDTO;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.base.BaseListDTO;
import com.zenvovik.speed.dto.base.BasePageDTO;
import com.zenvovik.speed.dto.tab1.AdStatusDTO;
import com.zenvovik.speed.dto.tab1.HbInfoDTO;
import com.zenvovik.speed.dto.tab1.IndexDataDTO;
import com.zenvovik.speed.dto.tab1.InformationHBDTO;
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.dto.tab1.NewsListDTO;
import com.zenvovik.speed.dto.tab1.SignDataDTO;
import com.zenvovik.speed.dto.tab1.ViewInformationContactDTO;
import com.zenvovik.speed.dto.tab1.comment.VideoCommentListDTO;
import com.zenvovik.speed.dto.tab2.GroupInfoDTO;
import com.zenvovik.speed.dto.tab2.GroupListDTO;
import com.zenvovik.speed.dto.tab2.IndexDataGroupDTO;
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.dto.tab2.MyGroupDTO;
import com.zenvovik.speed.dto.tab4.AddTaskDTO;
import com.zenvovik.speed.dto.tab4.FinanceListDTO;
import com.zenvovik.speed.dto.tab4.IndexTaskListDTO;
import com.zenvovik.speed.dto.tab4.MyTaskDoUserListDTO;
import com.zenvovik.speed.dto.tab4.MyTaskListDTO;
import com.zenvovik.speed.dto.tab4.ReportInfoDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexDataDTO;
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.dto.tab4.TaskInfoDTO;
import com.zenvovik.speed.dto.tab4.TaskManageDataDTO;
import com.zenvovik.speed.dto.tab4.TodayTaskListDTO;
import com.zenvovik.speed.dto.tab5.AliAuthInitDTO;
import com.zenvovik.speed.dto.tab5.AuthParamsDTO;
import com.zenvovik.speed.dto.tab5.CashParamsDTO;
import com.zenvovik.speed.dto.tab5.CollectionListDTO;
import com.zenvovik.speed.dto.tab5.CreateOrderDTO;
import com.zenvovik.speed.dto.tab5.CustomParamsDTO;
import com.zenvovik.speed.dto.tab5.MsgListDTO;
import com.zenvovik.speed.dto.tab5.OpenVipLogDTO;
import com.zenvovik.speed.dto.tab5.PayCaoLevelDTO;
import com.zenvovik.speed.dto.tab5.PayVipParamsDTO;
import com.zenvovik.speed.dto.tab5.PublicParamsDTO;
import com.zenvovik.speed.dto.tab5.ShareParamsDTO;
import com.zenvovik.speed.dto.tab5.ZfbAuthDataDTO;
import com.zenvovik.speed.dto.tab5.ZfbFaceAuthDataDTO;
import com.zenvovik.speed.dto.tab5.ZfbPayDTO;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL, which
 * Retrofit requires to end with a slash. Nearly every endpoint is a GET whose parameters all come
 * from one QueryMap of strings, so callers must supply the exact keys the server expects. Only
 * login, reg and setPwd POST a raw Map as the body, serialized by the installed converter.
 * imgUpload alone is multipart, taking a list of parts plus one more part. A Call runs only once;
 * use clone to resend it.
 */
public interface NetworkInterface {

    //校验app版本
    @GET("api/version/updateVersion")
    Call<BaseDTO<UpdateVersionDTO>> updateVersion(@QueryMap Map<String, String> map);

    //短信验证码
    @GET("api/sms/sendSms")
    Call<BaseDTO> sendSms(@QueryMap Map<String, String> map);

    //登录
    @POST("api/user/login")
    Call<BaseDTO<LoginDTO>> login(@Body Map map);

    //注册
    @POST("api/user/reg")
    Call<BaseDTO> reg(@Body Map map);

    //设置密码
    @POST("api/user/setPwd")
    Call<BaseDTO> setPwd(@Body Map map);

    //会员中心
    @GET("api/user/getUserInfo")
    Call<BaseDTO<GetUserInfoDTO>> getUserInfo(@QueryMap Map<String, String> map);

    //access_token失效
    @GET("api/user/logout")
    Call<BaseDTO> logout(@QueryMap Map<String, String> map);

    //我的团队数据
    @GET("api/user/teamData")
    Call<BaseDTO<TeamDataDTO>> teamData(@QueryMap Map<String, String> map);

    //认证参数
    @GET("api/params/authParams")
    Call<BaseDTO<AuthParamsDTO>> authParams(@QueryMap Map<String, String> map);

    //保存认证信息
    @GET("api/user/auth")
    Call<BaseDTO> auth(@QueryMap Map<String, String> map);

    //获取认证信息
    @GET("api/user/userAuthInfo")
    Call<BaseDTO<UserAuthInfoDTO>> userAuthInfo(@QueryMap Map<String, String> map);

    //获取提现参数
    @GET("api/cash/cashParams")
    Call<BaseDTO<CashParamsDTO>> cashParams(@QueryMap Map<String, String> map);

    //提现
    @GET("api/cash/cash")
    Call<BaseDTO> cash(@QueryMap Map<String, String> map);

    //自定义参数
    @GET("api/params/customParams")
    Call<BaseDTO<CustomParamsDTO>> customParams(@QueryMap Map<String, String> map);

    //支付参数
    @GET("api/params/payVipParams")
    Call<BaseDTO<PayVipParamsDTO>> payVipParams(@QueryMap Map<String, String> map);

    //创建支付
    @GET("api/order/createOrder")
    Call<BaseDTO<CreateOrderDTO>> createOrder(@QueryMap Map<String, String> map);

    //开通会员日志
    @GET("api/user/openVipLog")
    Call<BaseDTO<BasePageDTO<OpenVipLogDTO>>> openVipLog(@QueryMap Map<String, String> map);

    //发展会员
    @GET("api/user/fzUser")
    Call<BaseDTO> fzUser(@QueryMap Map<String, String> map);

    //分析师列表
    @GET("api/news/newsList")
    Call<BaseDTO<NewsListDTO>> newsList(@QueryMap Map<String, String> map);

    //消息通知
    @GET("api/msg/msgList")
    Call<BaseDTO<MsgListDTO>> msgList(@QueryMap Map<String, String> map);

    //阅读消息
    @GET("api/msg/readMsg")
    Call<BaseDTO> readMsg(@QueryMap Map<String, String> map);

    //公共参数
    @GET("api/params/publicParams")
    Call<BaseDTO<PublicParamsDTO>> publicParams(@QueryMap Map<String, String> map);

    //签到数据
    @GET("api/sign/signData")
    Call<BaseDTO<SignDataDTO>> signData(@QueryMap Map<String, String> map);

    //签到
    @GET("api/sign/signSubmit")
    Call<BaseDTO> signSubmit(@QueryMap Map<String, String> map);

    //直推列表
    @GET("api/user/fList")
    Call<BaseDTO<UserFListDTO>> userFList(@QueryMap Map<String, String> map);

    //分享参数
    @GET("api/share/shareParams")
    Call<BaseDTO<ShareParamsDTO>> shareParams(@QueryMap Map<String, String> map);

    //更新昵称
    @GET("api/user/updateNickname")
    Call<BaseDTO> updateNickname(@QueryMap Map<String, String> map);

    //更新头像
    @GET("api/user/updateAvatar")
    Call<BaseDTO> updateAvatar(@QueryMap Map<String, String> map);

    //更新性别
    @GET("api/user/updateGender")
    Call<BaseDTO> updateGender(@QueryMap Map<String, String> map);

    //更新生日
    @GET("api/user/updateBirthday")
    Call<BaseDTO> updateBirthday(@QueryMap Map<String, String> map);

    //更新个性签名
    @GET("api/user/updateIntro")
    Call<BaseDTO> updateIntro(@QueryMap Map<String, String> map);

    //获取用户信息
    @GET("api/user/index")
    Call<BaseDTO<UserIndexDTO>> userIndex(@QueryMap Map<String, String> map);

    //修改密码
    @GET("api/user/updatePwd")
    Call<BaseDTO> updatePwd(@QueryMap Map<String, String> map);

    //信息列表
    @GET("api/merchant/userInformationList")
    Call<BaseDTO<BasePageDTO<InformationListDTONew>>> userInformationList(@QueryMap Map<String, String> map);

    //发布信息参数
    @GET("api/merchant/indexParams")
    Call<BaseDTO<MerchantParamsDTO>> merchantParams(@QueryMap Map<String, String> map);

    //行业分类
    @GET("api/merchant/type")
    Call<BaseDTO<MerchantTypeDTO>> merchantType(@QueryMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("api/upload/imgUpload")
    Call<BaseDTO<ImgUploadDTO>> imgUpload(@Part List<MultipartBody.Part> partList,
                                          @Part MultipartBody.Part part);

    //新增信息
    @GET("api/merchant/addInformation")
    Call<InformationHBDTO> addInformation(@QueryMap Map<String, String> map);

    //删除信息
    @GET("api/merchant/deleteInformation")
    Call<BaseDTO> deleteInformation(@QueryMap Map<String, String> map);

    //信息信息列表及信息信息详情
    @GET("api/index/informationList")
    Call<BaseDTO<BasePageDTO<InformationListDTONew>>> informationList(@QueryMap Map<String, String> map);

    //信息信息
    @GET("api/merchant/informationInfo")
    Call<BaseDTO<InformationInfoDTO>> informationInfo(@QueryMap Map<String, String> map);

    //编辑信息
    @GET("api/merchant/editInformation")
    Call<InformationHBDTO> editInformation(@QueryMap Map<String, String> map);

    //我的信息
    @GET("api/merchant/myInformation")
    Call<BaseDTO<MerchantMyInformationDTO>> merchantMyInformation(@QueryMap Map<String, String> map);

    //置顶
    @GET("api/merchant/toHot")
    Call<BaseDTO> merchantToHot(@QueryMap Map<String, String> map);

    //取消置顶
    @GET("api/merchant/cancelAutoToHot")
    Call<BaseDTO> cancelAutoToHot(@QueryMap Map<String, String> map);

    //社群参数
    @GET("api/group/indexParams")
    Call<BaseDTO<IndexParamsGroup>> indexParamsGroup(@QueryMap Map<String, String> map);

    //添加社群
    @GET("api/group/addGroup")
    Call<BaseDTO> addGroup(@QueryMap Map<String, String> map);

    //我的社群列表
    @GET("api/group/myGroup")
    Call<BaseDTO<MyGroupDTO>> myGroup(@QueryMap Map<String, String> map);

    //社群列表及社群详情
    @GET("api/group/groupList")
    Call<BaseDTO<BasePageDTO<GroupListDTO>>> groupList(@QueryMap Map<String, String> map);

    //社群信息
    @GET("api/group/groupInfo")
    Call<BaseDTO<GroupInfoDTO>> groupInfo(@QueryMap Map<String, String> map);

    //修改社群
    @GET("api/group/editGroup")
    Call<BaseDTO> editGroup(@QueryMap Map<String, String> map);

    //删除社群
    @GET("api/group/deleteGroup")
    Call<BaseDTO> deleteGroup(@QueryMap Map<String, String> map);

    //社群置顶
    @GET("api/group/toHot")
    Call<BaseDTO> toHot(@QueryMap Map<String, String> map);

    //取消置顶
    @GET("api/group/cancelAutoToHot")
    Call<BaseDTO> cancelAutoToHotGroup(@QueryMap Map<String, String> map);

    //发布任务数据
    @GET("api/task/indexData")
    Call<BaseDTO<TaskIndexDataDTO>> taskIndexData(@QueryMap Map<String, String> map);

    //发布任务参数
    @GET("api/task/indexParams")
    Call<BaseDTO<TaskIndexParamsDTO>> taskIndexParams(@QueryMap Map<String, String> map);

    //添加任务
    @GET("api/task/addTask")
    Call<BaseDTO<AddTaskDTO>> addTask(@QueryMap Map<String, String> map);

    //我的任务列表
    @GET("api/task/myTaskList")
    Call<BaseDTO<MyTaskListDTO>> myTaskList(@QueryMap Map<String, String> map);

    //我发布的付费投稿记录
    @GET("api/task/myTaskDoUserList")
    Call<BaseDTO<MyTaskDoUserListDTO>> myTaskDoUserList(@QueryMap Map<String, String> map);

    //接单
    @GET("api/task/upTask")
    Call<BaseDTO> upTask(@QueryMap Map<String, String> map);

    //退单
    @GET("api/task/downTask")
    Call<BaseDTO> downTask(@QueryMap Map<String, String> map);

    //投稿审核通过
    @GET("api/task/checkDoTaskUserSuccess")
    Call<BaseDTO> checkDoTaskUserSuccess(@QueryMap Map<String, String> map);

    //投稿审核未通过
    @GET("api/task/checkDoTaskUserFail")
    Call<BaseDTO> checkDoTaskUserFail(@QueryMap Map<String, String> map);

    //任务管理数据
    @GET("api/task/taskManageData")
    Call<BaseDTO<TaskManageDataDTO>> taskManageData(@QueryMap Map<String, String> map);

    //今日任务列表
    @GET("api/task/todayTaskList")
    Call<BaseDTO<TodayTaskListDTO>> todayTaskList(@QueryMap Map<String, String> map);

    //任务首页列表
    @GET("api/task/indexTaskList")
    Call<BaseDTO<IndexTaskListDTO>> indexTaskList(@QueryMap Map<String, String> map);

    //我进行中的任务列表 - 历史任务
    @GET("api/task/myDoTaskList")
    Call<BaseDTO<TodayTaskListDTO>> myDoTaskList(@QueryMap Map<String, String> map);

    //用户任务列表
    @GET("api/task/userTaskList")
    Call<BaseDTO<TodayTaskListDTO>> userTaskList(@QueryMap Map<String, String> map);

    //任务信息
    @GET("api/task/taskInfo")
    Call<BaseDTO<TaskInfoDTO>> taskInfo(@QueryMap Map<String, String> map);

    //举报信息
    @GET("api/task/reportInfo")
    Call<BaseDTO<ReportInfoDTO>> reportInfo(@QueryMap Map<String, String> map);

    //举报任务
    @GET("api/task/reportMyDoTask")
    Call<BaseDTO> reportMyDoTask(@QueryMap Map<String, String> map);

    //vip任务列表
    @GET("api/task/vipTaskList")
    Call<BaseDTO<TodayTaskListDTO>> vipTaskList(@QueryMap Map<String, String> map);

    //删除任务
    @GET("api/task/deleteTask")
    Call<BaseDTO> deleteTask(@QueryMap Map<String, String> map);

    //获取会员等级
    @GET("api/params/payCaoLevel")
    Call<BaseDTO<PayCaoLevelDTO>> payCaoLevel(@QueryMap Map<String, String> map);

    //获取保证金
    @GET("api/task/bmTask")
    Call<BaseDTO> bmTask(@QueryMap Map<String, String> map);

    //播报列表
    @GET("api/merchant/hbInfo")
    Call<BaseListDTO<HbInfoDTO>> hbInfo(@QueryMap Map<String, String> map);

    //开启红包
    @GET("api/merchant/openHb")
    Call<BaseDTO> openHb(@QueryMap Map<String, String> map);

    //首页数据
    @GET("api/index/indexData")
    Call<BaseDTO<IndexDataDTO>> indexData(@QueryMap Map<String, String> map);

    //观看广告
    @GET("api/index/watchAd")
    Call<BaseDTO> watchAd(@QueryMap Map<String, String> map);

    //点赞信息
    @GET("api/merchant/praiseInformation")
    Call<BaseDTO> praiseInformation(@QueryMap Map<String, String> map);

    //取消点赞
    @GET("api/merchant/cancelPraiseInformation")
    Call<BaseDTO> cancelPraiseInformation(@QueryMap Map<String, String> map);

    //发布评论
    @GET("api/comment/addComment")
    Call<BaseDTO> addComment(@QueryMap Map<String, String> map);

    //评论列表
    @GET("api/comment/commentList")
    Call<BaseDTO<VideoCommentListDTO>> videoCommentList(@QueryMap Map<String, String> map);

    //点赞评论
    @GET("api/comment/praiseComment")
    Call<BaseDTO> praiseComment(@QueryMap Map<String, String> map);

    //广告开关
    @GET("api/index/adStatus")
    Call<BaseListDTO<AdStatusDTO>> adStatus(@QueryMap Map<String, String> map);

    //取消点赞
    @GET("api/comment/cancelPraiseComment")
    Call<BaseDTO> cancelPraiseComment(@QueryMap Map<String, String> map);

    //查看信息联系方式
    @GET("api/merchant/viewInformationContact")
    Call<BaseDTO<ViewInformationContactDTO>> viewInformationContact(@QueryMap Map<String, String> map);

    //关注大V
    @GET("api/collection/addCollection")
    Call<BaseDTO> addCollection(@QueryMap Map<String, String> map);

    //收藏列表
    @GET("api/collection/collectionList")
    Call<BaseDTO<CollectionListDTO>> collectionList(@QueryMap Map<String, String> map);

    //取消收藏
    @GET("api/collection/cancelCollection")
    Call<BaseDTO> cancelCollection(@QueryMap Map<String, String> map);

    //小打卡数据
    @GET("api/group/indexData")
    Call<BaseDTO<IndexDataGroupDTO>> indexDataGroup(@QueryMap Map<String, String> map);

    //小打卡列表
    @GET("api/group/userGroupList")
    Call<BaseDTO<BasePageDTO<GroupListDTO>>> userGroupList(@QueryMap Map<String, String> map);

    //查看联系信息是否可见
    @GET("api/merchant/canViewInformationContact")
    Call<CanViewInformationContactDTO> canViewInformationContact(@QueryMap Map<String, String> map);

    //账户明细
    @GET("api/finance/financeList")
    Call<BaseDTO<FinanceListDTO>> financeList(@QueryMap Map<String, String> map);

    //阿里认证参数
    @GET("api/auth/aliAuthInit")
    Call<BaseDTO<AliAuthInitDTO>> aliAuthInit(@QueryMap Map<String, String> map);

    //阿里认证提交
    @GET("api/auth/aliAuthSubmit")
    Call<BaseDTO> aliAuthSubmit(@QueryMap Map<String, String> map);

    //绑定微信
    @GET("api/user/bindWeixin")
    Call<BaseDTO> bindWeixin(@QueryMap Map<String, String> map);

    //更新手机号
    @GET("api/user/bindMobile")
    Call<BaseDTO> bindMobile(@QueryMap Map<String, String> map);

    //绑定支付宝账号
    @GET("api/user/bindAccUser")
    Call<BaseDTO> bindAccUser(@QueryMap Map<String, String> map);

    //支付宝授权信息
    @GET("api/auth/zfbAuthData")
    Call<BaseDTO<ZfbAuthDataDTO>> zfbAuthData(@QueryMap Map<String, String> map);

    //支付宝提交授权
    @GET("api/auth/zfbAuthSubmit")
    Call<BaseDTO> zfbAuthSubmit(@QueryMap Map<String, String> map);

    //获取支付宝认证数据
    @GET("api/auth/zfbFaceAuthData")
    Call<BaseDTO<ZfbFaceAuthDataDTO>> zfbFaceAuthData(@QueryMap Map<String, String> map);

    //支付宝支付
    @GET("api/auth/zfbPay")
    Call<BaseDTO<ZfbPayDTO>> zfbPay(@QueryMap Map<String, String> map);

    //绑定支付宝
    @GET("api/user/bindZfb")
    Call<BaseDTO> bindZfb(@QueryMap Map<String, String> map);
}
