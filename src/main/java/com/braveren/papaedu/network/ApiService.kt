/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps one request to an RxJava 3
 * Observable of the parsed reply: the HTTP method, the relative path, the path segments, and any
 * query values, form fields, headers or body. Retrofit builds the implementation at runtime, and
 * its RxJava adapter sends the request when the Observable is subscribed, not when the method is
 * called. Nearly every reply is parsed into BaseBean wrapping a bean. The exceptions are
 * fetchCachedUrl and downloadChatRecord, which take a full URL and yield a raw ResponseBody, and
 * registerDeviceToken, which yields a Retrofit Response. Paths without a leading slash resolve
 * under the base URL, while paths starting with "/" resolve from the host root.
 */
package com.braveren.papaedu.network

import com.braveren.papaedu.bean.AccountInfoBean
import com.braveren.papaedu.bean.AddressBean
import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.AlbumInfoBean
import com.braveren.papaedu.bean.Answer
import com.braveren.papaedu.bean.ArticleFilterBean
import com.braveren.papaedu.bean.ArticleListBean
import com.braveren.papaedu.bean.BaseBean
import com.braveren.papaedu.bean.BookPlanBean
import com.braveren.papaedu.bean.BookTeacherBean
import com.braveren.papaedu.bean.BuyOrderBean
import com.braveren.papaedu.bean.CampListBean
import com.braveren.papaedu.bean.CanBookTeacher
import com.braveren.papaedu.bean.CartBean
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.bean.Category
import com.braveren.papaedu.bean.CertificateBean
import com.braveren.papaedu.bean.ClassScheduleListBean
import com.braveren.papaedu.bean.CollectCourseBean
import com.braveren.papaedu.bean.CollectionArticleBean
import com.braveren.papaedu.bean.CollectionBean
import com.braveren.papaedu.bean.CommentBean
import com.braveren.papaedu.bean.CommentListBean
import com.braveren.papaedu.bean.ConsultBean
import com.braveren.papaedu.bean.CountryBean
import com.braveren.papaedu.bean.CountryCodeBean
import com.braveren.papaedu.bean.CouponBean
import com.braveren.papaedu.bean.CourseBean
import com.braveren.papaedu.bean.CourseDetailBean
import com.braveren.papaedu.bean.CourseDetailBean2
import com.braveren.papaedu.bean.CourseMaterialBean
import com.braveren.papaedu.bean.EncryptVideoBean
import com.braveren.papaedu.bean.ExerciseBean
import com.braveren.papaedu.bean.ExerciseMessageBean
import com.braveren.papaedu.bean.FindSettingBean
import com.braveren.papaedu.bean.ForecastBean
import com.braveren.papaedu.bean.GeeBean
import com.braveren.papaedu.bean.HistoryMessageBean
import com.braveren.papaedu.bean.HomeSPUBean
import com.braveren.papaedu.bean.IMSignBean
import com.braveren.papaedu.bean.InformationOptionBean
import com.braveren.papaedu.bean.LessonServiceBean
import com.braveren.papaedu.bean.LiveConfigBean
import com.braveren.papaedu.bean.LiveScheduleListBean
import com.braveren.papaedu.bean.LoginInfoBean
import com.braveren.papaedu.bean.MaterialActivateBean
import com.braveren.papaedu.bean.MaterialDataBean
import com.braveren.papaedu.bean.MaterialDetailBean
import com.braveren.papaedu.bean.MaterialExtraBean
import com.braveren.papaedu.bean.MaterialInfoBean
import com.braveren.papaedu.bean.MaterialLevelBean
import com.braveren.papaedu.bean.MaterialProgressBean
import com.braveren.papaedu.bean.MenuBean
import com.braveren.papaedu.bean.MessageStatusBean
import com.braveren.papaedu.bean.MiniProgramInfoBean
import com.braveren.papaedu.bean.ModuleBean
import com.braveren.papaedu.bean.MoreServiceBean
import com.braveren.papaedu.bean.MyCampListBean
import com.braveren.papaedu.bean.MyClassCourseListBean
import com.braveren.papaedu.bean.MyPublicCourseListBean
import com.braveren.papaedu.bean.MySignBean
import com.braveren.papaedu.bean.MySignPlanBean
import com.braveren.papaedu.bean.OrderInfoBean
import com.braveren.papaedu.bean.PDFBean
import com.braveren.papaedu.bean.PartAdsBean
import com.braveren.papaedu.bean.PayOrderBean
import com.braveren.papaedu.bean.PersonalScheduleListBean
import com.braveren.papaedu.bean.PlaybackBean
import com.braveren.papaedu.bean.PopFilterBean
import com.braveren.papaedu.bean.QuestionInfoBean
import com.braveren.papaedu.bean.RadioListBean
import com.braveren.papaedu.bean.RefreshBean
import com.braveren.papaedu.bean.RoomDataBean
import com.braveren.papaedu.bean.SPUDetailBean
import com.braveren.papaedu.bean.ScheduleBean
import com.braveren.papaedu.bean.ScoreBean
import com.braveren.papaedu.bean.ScoreDetailBean
import com.braveren.papaedu.bean.SearchListBean
import com.braveren.papaedu.bean.SeatFilterBean
import com.braveren.papaedu.bean.SeverTimeBean
import com.braveren.papaedu.bean.ShareInfoBean
import com.braveren.papaedu.bean.SignArticleContentBean
import com.braveren.papaedu.bean.SignDetailBean
import com.braveren.papaedu.bean.SignListBean
import com.braveren.papaedu.bean.SignStateBean
import com.braveren.papaedu.bean.SignSubscribeListBean
import com.braveren.papaedu.bean.SignSuccessBean
import com.braveren.papaedu.bean.SignTodayBean
import com.braveren.papaedu.bean.SkuDetailBean
import com.braveren.papaedu.bean.SpuCourseBean
import com.braveren.papaedu.bean.SpuScheduleBean
import com.braveren.papaedu.bean.SpuTabBean
import com.braveren.papaedu.bean.SpuTeacherBean
import com.braveren.papaedu.bean.StatusBean
import com.braveren.papaedu.bean.TabBean
import com.braveren.papaedu.bean.TipBean
import com.braveren.papaedu.bean.TrainBookDetailBean
import com.braveren.papaedu.bean.TrainBookInfoBean
import com.braveren.papaedu.bean.TrainBookScheduleBean
import com.braveren.papaedu.bean.TrainConfigBean
import com.braveren.papaedu.bean.TrainRecordBean
import com.braveren.papaedu.bean.TrainResultBean
import com.braveren.papaedu.bean.UploadAudioBean
import com.braveren.papaedu.bean.UserBookListBean
import com.braveren.papaedu.bean.UserInfoBean
import com.braveren.papaedu.bean.UserTrainAccountBean
import com.braveren.papaedu.bean.VerifyBean
import com.braveren.papaedu.bean.VersionBean
import com.braveren.papaedu.bean.VideoListBean
import com.braveren.papaedu.bean.WechatBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Overloaded methods share a name but not an endpoint. getCourseDetail(accept, id) reads
 * "courses/{lesson_id}" into CourseDetailBean2, while getCourseDetail(id) reads
 * "v1/courses/{course_id}" into CourseDetailBean. getSignList by plan reads cloud_reader_articles,
 * and getSignList by page reads cloud_reader_subjects. getMaterials by abbreviation and
 * getMaterials with no argument hit unrelated paths. The two getSpuCourses differ in how many
 * query values they send. Changing one overload leaves the other as it was. Several endpoints take
 * an Accept header from the caller, and Retrofit leaves a header out of the request when its value
 * is null.
 */
interface PapaeduApi {
    companion object {
        const val ADS_POSITION_URL = "v1/ads?position=2"
        /**
         * getMenu spells this same path as a literal and parses the reply into MenuBean. Editing
         * this constant therefore does not move getMenu's request, and the two stay in step only
         * when both are changed by hand.
         */
        const val CONFIG_INIT_URL = "v1/config/init"
        /**
         * This path has no version segment and resolves directly under the base URL, in the same
         * way as "settings/find" used by getFindSettings.
         */
        const val CACHE_SETTINGS_URL = "settings/cache"
        /**
         * getCategories is the only method that reads this constant. The narrower category
         * endpoints write their own "v1/categories/..." literals, so they do not follow a change
         * here: getRadioCategories, getCategoriesByType, getMaterialCategories and
         * getCategoryTabs. getCategories also parses its reply into a MutableList rather than the
         * read-only List the other category methods use.
         */
        const val CATEGORIES_URL = "v1/categories"
        /**
         * getCourseServiceTemplates uses this path. Like the "courses/..." paths, it has no "v1/" segment
         * and resolves directly under the base URL.
         */
        const val COURSE_SERVICE_TEMPLATES_URL = "course_service_templates"
        /**
         * Only getSeriesRadioList uses this constant. getRadioList and getMyRadioList spell the
         * same path as literals, and getAlbumInfo and activateRadio build their sub-paths from
         * literals. A rename here therefore reaches only one of these methods.
         */
        const val LISTEN_CHANNEL_ALBUMS_URL = "v1/exercise/listen_channel_albums"
        /**
         * Only getAreas uses this constant, and it parses the reply as a list of CountryBean.
         * getCountryCodes reads "v1/countries" into CountryCodeBean, so the area list and the
         * dialling-code list come from separate endpoints with separate bean types.
         */
        const val AREAS_URL = "v1/areas"
        /**
         * Read by getMaterialQuestionTags, which adds its integer argument as the "type" query
         * value. For example, type 3 requests this path with "?type=3" appended. The reply is
         * parsed into a list of MaterialLevelBean.
         */
        const val MATERIAL_QUESTION_TAGS_URL = "v1/exercise/material_question_tags"
    }

    /**
     * 按完整URL请求
     */
    @GET
    fun fetchCachedUrl(@Url url: String): Observable<ResponseBody>

    /**
     * 按完整URL请求
     */
    @GET
    fun downloadChatRecord(@Url url: String): Observable<ResponseBody>

    /**
     * M 购物车
     * @return [BaseBean]<[List]<[CartBean]>>
     */
    @GET("carts")
    fun getCartList(): Observable<BaseBean<List<CartBean>>>

    /**
     * 课程收藏->收藏
     * @param id id
     * @return [BaseBean]<[Any]>
     */
    @POST("v1/courses/{course_id}/collections")
    fun collectCourse(@Path("course_id") id: Int): Observable<BaseBean<Any>>

    // 撤回隐私政策同意
    @POST("v1/recall/privacy")
    fun recallPrivacy(): Observable<BaseBean<Any>>

    //修改昵称
    @FormUrlEncoded
    @PUT("v1/me")
    fun updateNickname(@Field("nickname") nickname: String?): Observable<BaseBean<UserInfoBean?>>?

    /**
     * 录播-详情
     *
     * @param scheduleId 课节ID
     * @return [BaseBean]<[PlaybackBean]>
     */
    @GET("v1/course_plans/classes/schedules/{course_schedule_id}/playback")
    fun getSchedulePlayback(@Path("course_schedule_id") scheduleId: String): Observable<BaseBean<PlaybackBean>>

    /**
     * 我的训练营->计划模版课程列表
     * @return [BaseBean]<[TrainBookScheduleBean]>
     */
    @GET("v1/training/speaking/plans/{plan_id}/schedules")
    fun getTrainBookSchedule(@Path("plan_id") planId: Int): Observable<BaseBean<TrainBookScheduleBean>>

    // 注销
    @HTTP(method = "DELETE", path = "v1/close")
    fun closeAccount(): Observable<BaseBean<Any>>

    /**
     * Every entry of params becomes a form field named by its key, so the caller decides the field
     * names. Retrofit rejects null keys or values in the map, and an empty map sends an empty
     * form. Values go in unescaped because the form encoder escapes them; escaping them beforehand
     * would turn each "%" into "%25". Like loginWithPassword and loginWithCaptcha, this call is parsed into
     * LoginInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/login/onelogin")
    fun oneKeyLogin(@FieldMap params: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    /**
     * M推荐/资讯-资讯列表/主页
     * @param params 参数
     * @return [BaseBean]<[List]<[ArticleListBean]>>
     */
    @GET("v1/articles")
    fun getArticleList(@QueryMap params: Map<String, String>?): Observable<BaseBean<List<ArticleListBean>>>

    /**
     * The same form rules as oneKeyLogin apply: the map's keys become field names and the encoder
     * escapes the values, so pass them raw. The result is parsed into PayOrderBean, while
     * createOrder and buyMaterial are parsed into BuyOrderBean, so these responses
     * do not share a type.
     */
    @FormUrlEncoded
    @POST("v1/payment/pay")
    fun payOrder(@FieldMap params: Map<String, String>): Observable<BaseBean<PayOrderBean>>

    /**
     * 我的课程->专属模式计划录播详情
     *
     * @param planTaskId 课程id
     * @return [BaseBean]<[PlaybackBean]>
     */
    @GET("v1/course_plans/personal/tasks/{course_plan_task_id}/playback")
    fun getPersonalTaskPlayback(@Path("course_plan_task_id") planTaskId: String): Observable<BaseBean<PlaybackBean>>

    //移动端咨询之后需要的验证接口
    @FormUrlEncoded
    @POST("analytics/course/consult")
    fun reportCourseConsult(@FieldMap field:Map<String,String>?): Observable<BaseBean<VerifyBean>>?

    //spu下的短视频列表
    @GET("/v1/mall/spus/{spu_id}/short_videos")
    fun getSpuShortVideos(@Path("spu_id") spuId: Int): Observable<BaseBean<List<VideoListBean>>>

    /**
     * M 获取国家地区、区号
     * @return [BaseBean]<[List]<[CountryCodeBean]>>
     */
    @GET("v1/countries")
    fun getCountryCodes(): Observable<BaseBean<List<CountryCodeBean>>>

    //提交PV接口
    @FormUrlEncoded
    @POST("activities/cloud_reader_analyses/visit")
    fun postArticleView(
        @Header("Accept") accept: String?,
        @FieldMap params: Map<String, String>?
    ): Observable<BaseBean<Any>>?

    /**
     * 网络电台专辑详情
     * @param id 专辑ID
     * @return [BaseBean]<[AlbumInfoBean]>
     */
    @GET("v1/exercise/listen_channel_albums/{album_id}")
    fun getAlbumInfo(@Path("album_id") id: String): Observable<BaseBean<AlbumInfoBean>>

    /**
     * 课程-详情
     * @param id 课id
     * @return [BaseBean]<[CourseDetailBean2]>
     */
    @GET("courses/{lesson_id}")
    fun getCourseDetail(
        @Header("Accept") accept: String?,
        @Path("lesson_id") id: Int
    ): Observable<BaseBean<CourseDetailBean2>>?

    /**
     * 课节->相关习题
     * @param id 上课id
     * @return [BaseBean]<[List]<[MoreServiceBean]>>
     */
    @GET("courses/{lesson_id}/exercises")
    fun getLessonExercises(@Path("lesson_id") id: String?): Observable<BaseBean<List<MoreServiceBean>>>

    /**
     * 课程-相关推荐
     * @param id 课id
     * @param page
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/courses/{course_id}/relevance")
    fun getRelatedLessons(
        @Path("course_id") id: Int,
        @Query("page") page: Int
    ): Observable<BaseBean<List<CourseBean>>>

    /**
     * 课程->详情->sku
     * @param id sku ID
     * @return [BaseBean]<[SkuDetailBean]>
     */
    @GET("v1/mall/skus/{sku_id}")
    fun getSkuDetail(@Path("sku_id") id: Int): Observable<BaseBean<SkuDetailBean>>

    //课程-优惠券-兑换
    @FormUrlEncoded
    @POST("v1/course/coupon_activation_codes")
    fun addCoupon(@Field("code") code: String): Observable<BaseBean<Any>>

    /**
     * 首页-引流配置
     * @return [BaseBean]<[LiveConfigBean]>
     */
    @GET("v2/config/increase_traffic")
    fun getIncreaseTrafficConfig(): Observable<BaseBean<LiveConfigBean>>

    /**
     * 班课->课程详情时间表
     * @param id 基础信息ID
     * @return [BaseBean]<[List]<[ClassScheduleListBean]>>
     */
    @GET("v1/courses/{course_id}/schedules")
    fun getSchedule(
        @Path("course_id") id: Int
    ): Observable<BaseBean<List<ClassScheduleListBean>>>


    //文章取消收藏
    @HTTP(method = "DELETE",path = "v1/articles/{article_id}/collections", hasBody = false)
    fun deleteArticleCollection(
        @Path("article_id")id:String
    ): Observable<BaseBean<Any>>

    /**
     * 消息-系统消息列表
     * @param page 页面
     * @return [BaseBean]<[List]<[ExerciseMessageBean]>>
     */
    @GET("v1/notifications")
    fun getNotifications(@Query("page") page: Int): Observable<BaseBean<List<ExerciseMessageBean>>>

    /**
     * 课程-推荐
     * @param page 页面
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/courses/recommend")
    fun getRecommendedCourses(@Query("page") page: Int): Observable<BaseBean<List<CourseBean>>>

    //地区
    @GET( AREAS_URL)
    fun getAreas():Observable<BaseBean<List<CountryBean>>>


    //课节分析->结束播放或退出
    @FormUrlEncoded
    @POST("analytics/course_schedule/watch")
    fun reportCourseScheduleWatch(@FieldMap field:Map<String,String>?): Observable<BaseBean<VerifyBean>>?

    /**
     * 课程中心-收费
     * @param id 分类ID
     * @return [BaseBean]<[List]<[PopFilterBean]>>
     */
    @GET("v1/courses/charge/filter/{category_id}")
    fun getCourseFilters(@Path("category_id") id: String): Observable<BaseBean<List<PopFilterBean>>>

    /**
     * 课程计划->播放
     * @param courseScheduleId 课程表id
     * @return [BaseBean]<[Any]>
     */
    @POST("v1/course_plans/classes/schedules/{course_schedule}/play")
    fun startSchedule(
        @Path("course_schedule") courseScheduleId: Int
    ): Observable<BaseBean<Any>>

    //我的训练营->计划模版老师列表
    @GET("v1/training/speaking/plans/{plan_id}/teachers")
    fun getBookTeachers(@Path("plan_id") id: Int): Observable<BaseBean<List<BookTeacherBean>>>

    /**
     * 网络电台->分类列表
     * @return [BaseBean]<[List]<[CategoriesBean]>>
     */
    @GET("v1/categories/exercises/listen_channel")
    fun getRadioCategories(): Observable<BaseBean<List<CategoriesBean>>>

    /**
     * 我的课程->班课计划时间表
     * @param coursePlanId 课程计划ID
     * @return [BaseBean]<[List]<[ClassScheduleListBean]>>
     */
    @GET("v1/course_plans/classes/{course_plan}/schedules")
    fun getClassPlanSchedules(
        @Path("course_plan") coursePlanId: Int
    ): Observable<BaseBean<List<ClassScheduleListBean>>>

    /**
     * 重置密码
     * @param pws 旧密码
     * @param newPws 新密码
     * @return [BaseBean]<[LoginInfoBean]>
     */
    @FormUrlEncoded
    @POST("v1/reset/password")
    fun changePassword(
        @Field("password") pws: String,
        @Field("new_password") newPws: String
    ): Observable<BaseBean<LoginInfoBean>>

    /**
     * M推荐/资讯-资讯列表/收藏
     * @param page 页
     * @return [BaseBean]<[List]<[CollectionArticleBean]>>
     */
    @GET("v1/articles/collections")
    fun getCollectionArticles(@Query("page") page: Int): Observable<BaseBean<List<CollectionArticleBean>>>

    /**
     * 刷题-可选教材
     * @param bookId 书目ID
     * @return [BaseBean]<[MaterialDataBean]>
     */
    @GET("v1/exercise/material_books/{material_book_id}")
    fun getMaterialData(@Path("material_book_id") bookId: Int): Observable<BaseBean<MaterialDataBean>>

    //评论列表->评论
    @GET("v1/articles/{article_id}/comments/{comment_id}")
    fun getCommentDetail(
        @Path("article_id")articleId:String,
        @Path("comment_id")Id :Int,
    ):Observable<BaseBean<CommentListBean>>?

    /**
     * 课程-取消收藏
     * @param id id
     * @return [BaseBean]<[Any]>
     */
    @HTTP(method = "DELETE", path = "v1/courses/{course_id}/collections", hasBody = false)
    fun cancelCollectCourse(@Path("course_id") id: Int): Observable<BaseBean<Any>>

    //问卷-数据
    @GET("v1/complete_step/options")
    fun getInformationOptions():Observable<BaseBean<InformationOptionBean>>?

    /**
     * 刷题-最近做错题
     * @param bookId 书目ID
     * @return [BaseBean]<[List]<[Answer]>>
     */
    @GET("v1/exercise/material_books/{material_book_id}/records")
    fun getChooseAnswers(@Path("material_book_id") bookId: Int): Observable<BaseBean<List<Answer>>>

    //讨论区->回复
    @FormUrlEncoded
    @POST("v1/articles/{article_id}/comments")
    fun publishArticleComment(
        @Path("article_id") articleId: String,
        @Field("content") content: String?
    ): Observable<BaseBean<Any>>?

    /**
     * M 我的训练营->计划模板
     * @return [BaseBean]<[List]<[BookPlanBean]>>
     */
    @GET("v2/training/speaking/plans")
    fun getBookPlans(): Observable<BaseBean<List<BookPlanBean>>>

    /**
     * 刷题-教材列表
     * @param materialAbbr 教材简称
     * @return [BaseBean]<[List]<[MaterialInfoBean]>>
     */
    @GET("v1/exercise/material_books/{material_abbr}")
    fun getMaterials(@Path("material_abbr") materialAbbr: String): Observable<BaseBean<List<MaterialInfoBean>>>

    /**
     * 修改用户名
     * @param params
     * @return [BaseBean]<[LoginInfoBean]>
     */
    @FormUrlEncoded
    @POST("v1/reset/username")
    fun resetUsername(@FieldMap params: Map<String, String>): Observable<BaseBean<LoginInfoBean>>


    // 分享打卡记录
    @FormUrlEncoded
    @POST("activities/cloud_reader_records/share")
    fun getSignShareInfo(
        @Header("Accept") accept: String?,
        @FieldMap params: Map<String, String>?
    ): Observable<BaseBean<ShareInfoBean>>?

    /**
     * 选座筛选条件
     * @return [BaseBean]<[SeatFilterBean]>
     */
    @GET("seat_selects")
    fun getSeatFilter(): Observable<BaseBean<SeatFilterBean>>?

    /**
     * M 刷新配置
     * @return [BaseBean]<[RefreshBean]>
     */
    @GET("v1/config/refreshed")
    fun getRefreshInfo(): Observable<BaseBean<RefreshBean>>

    /**
     * M推荐/资讯-资讯详情评论区/一级
     * @param articleId 文章ID
     * @param page 分页
     * @return [BaseBean]<[List]<[CommentListBean]>>
     */
    @GET("v1/articles/{article_id}/comments")
    fun getArticleComments(
        @Path("article_id") articleId: String,
        @Query("page") page: Int
    ): Observable<BaseBean<List<CommentListBean>>>

    /**
     * 打卡计划列表
     * @return [BaseBean]<[List]<[SignSubscribeListBean]>>
     */
    @GET("activities/cloud_reader_plans")
    fun getSignSubscribeList(
        @Header("Accept") accept: String?
    ): Observable<BaseBean<List<SignSubscribeListBean>>>

    /**
     * 网络电台->专辑列表
     * @param cate 分类ID
     * @return [BaseBean]<[List]<[RadioListBean]>>
     */
    @GET("v1/exercise/listen_channel_albums")
    fun getRadioList(
        @Query("category_id") cate: String,
        @Query("page") page: Int
    ): Observable<BaseBean<List<RadioListBean>>>

    //推荐课程
    @GET("v1/activity/community_groups/{type}/recommend")
    fun getCoursesByType(@Path("type")type:String):Observable<BaseBean<List<CourseBean>>>

    /**
     * 课程优惠券
     * @return [BaseBean]<[List]<[CouponBean]>>
     */
    @GET("v1/courses/{course_id}/coupons")
    fun getCourseCouponList(@Path("course_id") id: Int): Observable<BaseBean<List<CouponBean>>>

    /**
     * 多课的课表
     * @param courseIds 课程IDs
     * @return [BaseBean]<[List]<[SpuScheduleBean]>>
     */
    @GET("v1/course_syllabus")
    fun getSpuSchedules(
        @Query("course_ids[]") courseIds: List<Int>
    ): Observable<BaseBean<List<SpuScheduleBean>>>

    //错误公告
    @GET("/v1/exercise/material_books/{material_book_id}/notices")
    fun getMaterialNotices(@Path("material_book_id") materialBookId: Int, @Query("page") page: Int):Observable<BaseBean<List<HistoryMessageBean>>>

    // 密码修改
    @FormUrlEncoded
    @POST("v1/set/password")
    fun setPassword(@Field("password") password: String): Observable<BaseBean<Any>>

    /**
     * M 看板广告
     * @param series 系列ID
     * @return [BaseBean]<[List]<[AdvBean]>>
     */
    @GET("v1/mall/series/{series_id}/ads?type=2")
    fun getAdvList(@Path("series_id") series: Int): Observable<BaseBean<List<AdvBean>>>

    /**
     * 通用
     * @return [BaseBean]<[IMSignBean]>
     */
    @GET("v1/im/sign")
    fun getImSign(): Observable<BaseBean<IMSignBean>>

    /**
     * 刷题-导出PDF
     * @param bookId 书目ID
     * @return [BaseBean]<[PDFBean]>
     */
    @GET("v1/exercise/material_books/{material_id}/parts/export")
    fun generatePdf(
        @Path("material_id") bookId: Int,
        @Query("parts[]") parts: List<Int>
    ): Observable<BaseBean<PDFBean>>

    //社群详情
    @GET("v1/activity/community_groups/{activity_id}")
    fun getScoreDetail(
        @Path("activity_id")activityId:String?
    ):Observable<BaseBean<ScoreDetailBean>>?

    /**
     * M 我的课程->直播课计划表
     * @param date 日期
     * @return [BaseBean]<[List]<[LiveScheduleListBean]>>
     */
    @GET("v1/course_plans/classes/schedules/calendar")
    fun getLiveSchedules(
        @Query("between_at[]") date: List<Long?>
    ): Observable<BaseBean<List<LiveScheduleListBean>>>

    /**
     * 刷题-教材订阅信息
     * @param bookId 书目ID
     * @return [BaseBean]<[MaterialExtraBean]>
     */
    @GET("v1/exercise/material_books/{material_book_id}/subscriptions")
    fun getMaterialExtra(@Path("material_book_id") bookId: Int): Observable<BaseBean<MaterialExtraBean>>

    //订单列表
    @GET("v1/course/orders")
    fun fetchOrders(@Query("page")page: Int): Observable<BaseBean<List<OrderInfoBean>>>

    //回复评论
    @FormUrlEncoded
    @POST("v1/articles/{article_id}/comments/{article_comment_id}/replies")
    fun replyArticleComment(
        @Path("article_id")articleId: String,
        @Path("article_comment_id")id: Int,
        @Field("content")content: String?
    ):Observable<BaseBean<Any>>?

    //课程分析->报告时长
    @FormUrlEncoded
    @POST("analytics/course/stay")
    fun reportCourseStay(@FieldMap field:Map<String,String>?): Observable<BaseBean<VerifyBean>>?


    //登陆--手机号+验证码
    @FormUrlEncoded
    @POST("v1/login/captcha")
    fun loginWithCaptcha(@FieldMap params: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    //我的设置信息---消息通知
    @GET("settings/find")
    fun getFindSettings(
        @Header("Accept") accept: String?
    ):Observable<BaseBean<FindSettingBean>>?

    // 口播训练账户
    @GET("v1/training/speaking/account")
    fun getUserTrainAccount(): Observable<BaseBean<UserTrainAccountBean>>

    //提交证书
    @FormUrlEncoded
    @PATCH("activities/cloud_reader_subject/{plan_id}/certs")
    fun checkCertificate(
        @Header("Accept") accept: String?,
        @Path("plan_id") id: String?,
        @Field("cert_user_name") name: String?
    ):Observable<BaseBean<CertificateBean>>?

    /**
     * M 首页->商品列表
     * @return [BaseBean]<[List]<[HomeSPUBean]>>
     */
    @GET("v1/mall/homepage/spus")
    fun getHomeSpuList(): Observable<BaseBean<List<HomeSPUBean>>>

    /**
     * 我的训练营->详情
     * @param id 训练营ID
     * @return [BaseBean]<[MaterialDetailBean]>
     */
    @GET("v1/activity/community_groups/{camp_id}")
    fun getCampDetail(@Path("camp_id") id: String): Observable<BaseBean<MaterialDetailBean>>

    /**
     * 课程
     * @return [BaseBean]<[CourseDetailBean]>
     */
    @GET("v1/courses/{course_id}")
    fun getCourseDetail(@Path("course_id") id: Int): Observable<BaseBean<CourseDetailBean>>

    /**
     * M 首页->商品列表
     * @param cate 分类ID
     * @param series 系列ID
     * @return [BaseBean]<[List]<[SpuCourseBean]>>
     */
    @GET("v1/mall/spus")
    fun getSpuCourses(
        @Query("category_id") cate: Int,
        @Query("series_id") series: Int
    ): Observable<BaseBean<List<SpuCourseBean>>>

    /**
     * 入学预测
     * @return [BaseBean]<[ForecastBean]>
     */
    @GET("predictions")
    fun getForecast(): Observable<BaseBean<ForecastBean>>?

    // 更新推送订阅
    @FormUrlEncoded
    @PUT("activities/cloud_reader_subscriptions/push")
    fun updateSignPush(@Header("Accept") accept:String?,@FieldMap params: Map<String, String>?):Observable<BaseBean<Any>>?

    //视频播放->更新时间
    @FormUrlEncoded
    @POST("v1/courses/{course_id}/schedules/{course_schedule_id}/watch")
    fun reportPlayDuration(
        @Path("course_id") courseId: Int,
        @Path("course_schedule_id") scheduleId: Int,
        @Field("duration") duration: Long
    ): Observable<BaseBean<Any>>

    // 刷题-获取标签和题目
    @GET( MATERIAL_QUESTION_TAGS_URL)
    fun getMaterialQuestionTags(@Query("type") type: Int): Observable<BaseBean<List<MaterialLevelBean>>>

    // M删除订单
    @HTTP(method = "DELETE",path = "v1/course/orders/{order_sn}")
    fun closeOrder(
        @Path("order_sn")id:String?,
    ): Observable<BaseBean<Any>>

    /**
     * M 课程->课节资料
     * @param id 课节ID
     * @return [BaseBean]<[List]<[MoreServiceBean]>>
     */
    @GET("user/courses/{lesson_id}/materials")
    fun getUserCourseMaterials(@Path("lesson_id") id: String?): Observable<BaseBean<List<MoreServiceBean>>>

    /**
     * 网络电台-已购专辑/已订阅专辑
     *    isActivate选传1
     * @return [BaseBean]<[List]<[RadioListBean]>>
     */
    @GET("v1/exercise/listen_channel_albums")
    fun getMyRadioList(
        @Query("is_activate") isActivate:Int,
        @Query("page")page:Int
    ):Observable<BaseBean<List<RadioListBean>>>

    /**
     * M 口播-口播预约详情
     * @param id 预约ID
     * @return [BaseBean]<[TrainBookDetailBean]>
     */
    @GET("v2/training/speaking/appointments/{speaking_appointment}")
    fun getTrainBookDetail(@Path("speaking_appointment") id: Int): Observable<BaseBean<TrainBookDetailBean>>

    //地址-删除
    @HTTP(method = "DELETE",path = "v1/delivery_addresses/{address_id}", hasBody = false)
    fun deleteAddress(
        @Path("address_id")addressId:Int,
    ): Observable<BaseBean<Any>>


    /**
     * M 口播-我的预约记录
     * @param status
     * @return [BaseBean]<[List]<[UserBookListBean]>>
     */
    @GET("v2/training/speaking/appointments")
    fun getUserBookList(
        @Query("status") status: String,
        @Query("page")page: Int
    ): Observable<BaseBean<List<UserBookListBean>>>

    /**
     * 我的优惠券
     * @return [BaseBean]<[List]<[CouponBean]>>
     */
    @GET("v1/coupons/course")
    fun getCouponList(): Observable<BaseBean<List<CouponBean>>>

    /**
     * M 打卡->打卡文章列表
     * @param id 计划ID
     * @param p 分页
     * @return [BaseBean]<[List]<[SignTodayBean]>>
     */
    @GET("activities/cloud_reader_articles")
    fun getSignList(
        @Header("Accept") accept: String?,
        @Query("plan_id") id: String?,
        @Query("page")p:Int
    ): Observable<BaseBean<List<SignTodayBean>>>

    //课程分析->报告时长
    @FormUrlEncoded
    @POST("v1/courses/{course_id}/analytic")
    fun reportCourseAction(
        @Path("course_id")Id:Int,
        @Field("type") type: String,
        @Field("duration") duration: Long
    ): Observable<BaseBean<Any>>

    //消息状态
    @GET("v1/notifications/status")
    fun getMessageStatus(): Observable<BaseBean<MessageStatusBean>>

    //记录浏览过的社群
    @POST("v1/activity/community_groups/{community_group_id}/records")
    fun enrollScore(@Path("community_group_id")id:String):Observable<BaseBean<Any>>

    /**
     * 获取课程中心类型
     * @return [BaseBean]<[List]<[CategoriesBean]>>
     */
    @GET( CATEGORIES_URL)
    fun getCategories(): Observable<BaseBean<MutableList<CategoriesBean>>>

    //社群课程列表
    @GET("v1/activity/community_groups/{type}")
    fun getCourses(
        @Path("type")type:String,
        @Query("category_id")categoryId:String?
        ):Observable<BaseBean<List<CourseBean>>>

    //课节评论接口
    @GET("courses/{lesson_id}/schedules/{schedule_id}/comments")
    fun getScheduleComments(
        @Path("lesson_id") id: Int,
        @Path("schedule_id") scheduleId: Int,
        @Query("page")page: Int
    ):Observable<BaseBean<List<CommentBean>>>

    //问卷-提醒
    @GET("v1/complete_step")
    fun getTips():Observable<BaseBean<TipBean>>?

    //社群排行榜
    @GET("v1/activity/community_groups/records/{type}")
    fun getScoreList(
        @Path("type")type:String,
        @Query("page")page:Int
    ):Observable<BaseBean<List<ScoreBean>>>

    // 刷题-进度提交
    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/progresses")
    fun reportMaterialProgress(@Path("material_book_id") bookId: Int, @Field("material_question_id") questionId: Int): Observable<BaseBean<Any>>

    //新搜索接口
    @GET("v2/search/homepage")
    fun search(@Query("keyword") keyword: String): Observable<BaseBean<List<SearchListBean>>>

    //我的训练营->计划模版课程列表
    @GET("v2/training/speaking/plans/{plan_id}/schedules")
    fun getBookSchedule(
        @Path("plan_id") id: Int,
        @Query("teacher_id") teacherId: Int
    ): Observable<BaseBean<TrainBookScheduleBean>>


    //我的课程->专属模式自选课程
    @GET("v1/course_plans/personal/tasks/calendar")
    fun getPersonalSchedules(
        @Query("between_at[]") date: List<Long?>
    ): Observable<BaseBean<List<LiveScheduleListBean>>>

    /**
     * M 解绑微信
     *
     * @return [BaseBean]<[Any]>
     */
    @POST("v1/unbind/wechat")
    fun unbindWechat(): Observable<BaseBean<Any>>

    //验证码 -极验信息
    @GET("v1/geetest/config/native")
    fun captcha(): Observable<BaseBean<GeeBean>>

    /**
     * 课程详情-报名考试
     *
     * @return [BaseBean]<[VerifyBean]>
     */
    @GET("user/courses/{lesson_id}/enroll")
    fun enrollCourse(@Path("lesson_id") lessonId: Int): Observable<BaseBean<VerifyBean>>?

    /**
     * 课程-添加到购物车
     * @param field
     * @return [BaseBean]<[VerifyBean]>
     */
    @FormUrlEncoded
    @POST("carts")
    fun addToCart(@FieldMap field: Map<String, String>?): Observable<BaseBean<VerifyBean>>?

    /**
     * 日历计划->评论接口
     * @param id
     * @return [BaseBean]<[List]<[CommentBean]>>
     */
    @GET("courses/{lesson_id}/comments")
    fun getLessonComments(
        @Path("lesson_id") id: Int,
        @Query("page")page: Int
    ): Observable<BaseBean<List<CommentBean>>>


    // 将消息设为已读
    @POST("v1/notifications/{notification_id}/read")
    fun markNotificationRead(
        @Path("notification_id")id:String,
    ):Observable<BaseBean<Any>>

    /**
     * M 我的课程->口播-创建口播预约
     * @param id 计划ID
     * @param body
     * @return [BaseBean]<[Category]>
     */
    @POST("v2/training/speaking/plans/{speaking_plan}/appointments")
    fun createSpeakingAppointment(
        @Path("speaking_plan") id: Int,
        @Body body: RequestBody
        ): Observable<BaseBean<Category>>

    /**
     * 根据分类获取商品列表
     * @param cateId
     * @return [BaseBean]<[List]<[SpuCourseBean]>>
     */
    @GET("v1/mall/spus")
    fun getSpuCourses(@Query("category_id") cateId: Int): Observable<BaseBean<List<SpuCourseBean>>>


    // 完成问卷
    @FormUrlEncoded
    @POST("v1/complete_step")
    fun saveInformation(@FieldMap params: Map<String, String>): Observable<BaseBean<TipBean>>


    /**
     * Pages through the schedules of one lesson. The id fills the lesson_id segment and page
     * becomes a query value, so id 12 with page 2 requests courses/12/schedules?page=2 under the
     * base URL, with no version segment. The caller supplies the Accept header, and a null value
     * drops that header from the request. Results are parsed into a list of ScheduleBean, whereas
     * getSchedule reads "v1/courses/{course_id}/schedules" into ClassScheduleListBean.
     */
    @GET("courses/{lesson_id}/schedules")
    fun getLessonSchedules(
        @Header("Accept") accept: String?,
        @Path("lesson_id") id: Int,
        @Query("page")page: Int
    ): Observable<BaseBean<List<ScheduleBean>>>

    //我的课程->学习中/已学完
    @GET("v1/course_plans/personal")
    fun getPersonalCourseList(
        @Query("is_expired")is_expired:Int,
        @Query("page")Page:Int
    ): Observable<BaseBean<List<MyClassCourseListBean>>>

    //我的训练营->我的成绩
    @GET("v1/activity/materials/{score_id}")
    fun getMaterialDetail(@Path("score_id") id: String?): Observable<BaseBean<ScoreDetailBean>>?

    /**
     * 广告列表
     * @param position 广告位置
     * @return [BaseBean]<[List]<[AdvBean]>>
     */
    @GET("v1/ads")
    fun getAdsByPosition(@Query("position") position: String): Observable<BaseBean<List<AdvBean>>>

    /**
     * 多课老师
     * @param courseIds
     * @return [BaseBean]<[List]<[SpuTeacherBean]>>
     */
    @GET("v1/course_teachers")
    fun getSpuTeachers(
        @Query("course_ids[]") courseIds: List<Int?>
    ): Observable<BaseBean<List<SpuTeacherBean>>>

    // 视频播放->结束播放或退出
    @FormUrlEncoded
    @POST("v2/course_plans/classes/schedules/{course_schedule}/watch")
    fun uploadPlayTime(
        @Path("course_schedule") scheduleId: Int,
        @Field("duration") duration: Int,
        @Field("last_second") lastDuration: Int
    ): Observable<BaseBean<Any>>

    // 刷题-答案提交
    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/records")
    fun postMaterialAnswers(@Path("material_book_id") bookId: Int, @Field("material_question_ids") questionId: String, @Field("material_answer_ids") answerId: String): Observable<BaseBean<List<Answer>>>

    // 发送验证码 登录
    @FormUrlEncoded
    @POST("captcha/login/native")
    fun sendSmsCode(@FieldMap params: Map<String, String>): Observable<BaseBean<Any>>

    // 发送验证码 忘记密码
    @FormUrlEncoded
    @POST("captcha/forgot/native")
    fun requestForgotPasswordCaptcha(@FieldMap params: Map<String, String>?): Observable<BaseBean<TipBean>>?


    // 打卡
    @FormUrlEncoded
    @POST("activities/cloud_reader_records/sign")
    fun applySign(
        @Header("Accept") accept: String?,
        @FieldMap params: Map<String, String>?
    ): Observable<BaseBean<SignSuccessBean>>?

    /**
     * M口播列表 我的训练营-口播
     * @return [BaseBean]<[List]<[TrainBookInfoBean]>>
     */
    @GET("v1/training/speaking/plans")
    fun getTrainBookInfos(): Observable<BaseBean<List<TrainBookInfoBean>>>


    /**
     * 课节-进入直播间
     * @param id
     * @return [BaseBean]<[RoomDataBean]>
     */
    @GET("v1/course_plans/classes/schedules/{course_schedule_id}")
    fun getRoomData(@Path("course_schedule_id") id: Int): Observable<BaseBean<RoomDataBean>>

    //我的课程->班课课程
    @GET("v1/course_plans/classes/charge")
    fun getMyClassCourseList(
        @Query("is_expired")is_expired:Int,
        @Query("page")page:Int
    ):Observable<BaseBean<List<MyClassCourseListBean>>>

    //错误公告
    @GET("v1/exercise/material_books/{material_book_id}/notices/preview")
    fun getHistoryMessage(@Path("material_book_id") materialBookId: Int):Observable<BaseBean<HistoryMessageBean>>

    //资讯评论点赞
    @POST("v1/articles/{article_id}/comments/{article_comment_id}/like")
    fun likeComment(
        @Path("article_id")articleId: String,
        @Path("article_comment_id")Id:Int
    ): Observable<BaseBean<Any>>

    /**
     * M 口播-预约结果
     * @param id 预约ID
     * @return [BaseBean]<[TrainResultBean]>
     */
    @GET("v2/training/speaking/appointments/{speaking_appointment}/feedback")
    fun getTrainResult(@Path("speaking_appointment") id: Int): Observable<BaseBean<TrainResultBean>>

    //课程是否收藏
    @GET("v1/courses/{course_id}/collections/status")
    fun getCollectStatus(@Path("course_id")Id:Int):Observable<BaseBean<StatusBean>>


    // 发送验证码 重置密码
    @FormUrlEncoded
    @POST("captcha/reset/native")
    fun requestResetPasswordCaptcha(@FieldMap params: Map<String, String>?):Observable<BaseBean<TipBean>>?

    //取消课节收藏
    @DELETE("courses/{lesson_id}/collections")
    fun deleteLessonCollection(
        @Path("lesson_id")lessonId:Int
    ):Observable<BaseBean<VerifyBean>>?


    //注销提醒
    @GET("v1/close/check")
    fun getCancelFailReasons(): Observable<BaseBean<List<AccountInfoBean>>>

    //记录浏览过的训练营
    @POST("v1/activity/materials/{material_id}/records")
    fun enrollMaterial(@Path("material_id")id:String):Observable<BaseBean<Any>>


    //检索分类列表
    @GET("v1/categories/exists")
    fun getCategoryTabs(@Query("category_id") categoryId: String): Observable<BaseBean<TabBean>>


    //用户配置地址列表
    @GET("v1/delivery_addresses")
    fun getAddressList():Observable<BaseBean<List<AddressBean>>>

    /**
     * M 上传音频
     * @param audio 音频文件
     * @return [BaseBean]<[UploadAudioBean]>
     */
    @POST("activities/cloud_reader_audio")
    fun uploadSignAudio(
        @Header("Accept") accept: String?,
        @Body audio: MultipartBody?
    ): Observable<BaseBean<UploadAudioBean>>?

    /**
     * M 激活教材
     * @param code 激活码
     * @return [BaseBean]<[MaterialActivateBean]>
     */
    @FormUrlEncoded
    @POST("v1/exercise/material_activation_codes")
    fun activateMaterial(@Field("code") code: String): Observable<BaseBean<MaterialActivateBean>>

    /**
     * 我的训练营->训练营计划停留时长上报
     * @param id
     * @param duration
     * @return [BaseBean]<[VerifyBean]>
     */
    @FormUrlEncoded
    @POST("v1/activity/materials/{material_id}/stay")
    fun reportMaterialStay(
        @Path("material_id")id:String,
        @Field("duration")duration: Long
    ): Observable<BaseBean<VerifyBean>>


    //订单详情
    @GET("v1/course/orders/{order_id}")
    fun getOrderDetail(@Path("order_id")id:String?):Observable<BaseBean<OrderInfoBean>>


    /**
     * M 跳转搜索结果
     * @param keyword
     * @return [BaseBean]<[List]<[SpuCourseBean]>>
     */
    @GET("v1/mall/spus/search")
    fun searchSpuCourses(@Query("keyword") keyword: String): Observable<BaseBean<List<SpuCourseBean>>>

    // 发送验证码 注册
    @FormUrlEncoded
    @POST("captcha/register/native")
    fun requestRegisterCaptcha(@FieldMap params: Map<String, String>?):Observable<BaseBean<TipBean>>?

    //展示广告计数
    @GET("v1/ads/view")
    fun recordAdsView():Observable<BaseBean<Any>>

    //使用微信登录M站
    @FormUrlEncoded
    @POST("v1/login/wechat")
    fun loginWithWeChat(@Field("code")code:String?): Observable<BaseBean<LoginInfoBean>>

    //移除点赞
    @HTTP(method = "DELETE",path = "v1/articles/{article_id}/comments/{article_comment_id}/like")
    fun unlikeComment(
        @Path("article_id")id: String,
        @Path("article_comment_id")commentId: Int
    ):Observable<BaseBean<Any>>


    //订阅教材
    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/subscriptions")
    fun verifyPdfCode(@Path("material_book_id") id: Int, @Field("download_captcha") code: String): Observable<BaseBean<Any>>


    //菜单
    @GET("v1/config/init")
    fun getMenu(): Observable<BaseBean<MenuBean>>


    // 版本更新信息
    @GET("v1/versions")
    fun getVersion(): Observable<BaseBean<VersionBean>>

    /**
     * M 购物车移除课程
     * @param ids 购物车ID
     * @return [BaseBean]<[Any]>
     */
    @HTTP(method = "DELETE",path = "carts",hasBody = true)
    fun deleteCarts(
        @Query("cart_ids[]") ids: List<Int>?
    ):Observable<BaseBean<Any>>?

    //修改用户信息
    @FormUrlEncoded
    @PATCH("v1/me")
    fun updateUserInfo(@FieldMap params: Map<String, String>): Observable<BaseBean<Any>>


    /**
     * 我的训练营->新列表
     * @param type 类型
     * @param isExpired 是否过期
     * @return [BaseBean]<[List]<[MyCampListBean]>>
     */
    @GET("v1/activity/community_groups/records/{type}")
    fun getMyCampList(
        @Path("type") type: String,
        @Query("is_expired") isExpired: Int
    ): Observable<BaseBean<List<MyCampListBean>>>

    /**
     * 我的训练营->列表
     * @param type 类型
     * @param page 页面
     * @return [BaseBean]<[List]<[CampListBean]>>
     */
    @GET("v1/activity/community_groups/{type}")
    fun getCampList(
        @Path("type") type: String,
        @Query("page") page: Int
    ): Observable<BaseBean<List<CampListBean>>>

    //绑定微信
    @FormUrlEncoded
    @POST("v1/bind/wechat")
    fun bindWechat(@Field("code") code: String?): Observable<BaseBean<Any>>


    /**
     * 获取推荐练习题
     * @param page 分页
     * @return [BaseBean]<[List]<[ExerciseBean]>>
     */
    @GET("exercises/exercises")
    fun getExercises(
        @Header("Accept") accept: String?,
        @Query("page")page:Int
    ): Observable<BaseBean<List<ExerciseBean>>>

    /**
     * Reads the live configuration with no parameters into LiveConfigBean.
     * getIncreaseTrafficConfig parses "v2/config/increase_traffic" into the same type, so a field
     * change in that bean affects how both replies are read.
     */
    @GET("v1/config/live")
    fun getLiveConfig(): Observable<BaseBean<LiveConfigBean>>


    /**
     * 会员->详情
     * @param id 商品ID
     * @return [BaseBean]<[SPUDetailBean]>
     */
    @GET("v1/mall/spus/{spu_id}")
    fun getSpuDetail(@Path("spu_id") id: Int): Observable<BaseBean<SPUDetailBean>>

    /**
     * M 我的课程->训练营
     * @return [BaseBean]<[TrainConfigBean]>
     */
    @GET("v2/training/config")
    fun getTrainConfig(): Observable<BaseBean<TrainConfigBean>>
    /**
     * M 选座
     * @param type 类型
     * @param date 日期
     * @param locationId 省份ID
     * @return [BaseBean]<[List]<[ConsultBean]>>
     */
    @GET("seats")
    fun getSeatList(
        @Query("type") type: String?,
        @Query("date") date: String?,
        @Query("province_id") locationId: String?
    ): Observable<BaseBean<List<ConsultBean>>>

    // 评论
    @FormUrlEncoded
    @POST("courses/comments")
    fun postCourseComment(@FieldMap field:Map<String,String>?): Observable<BaseBean<VerifyBean>>?


    //口播-广告
    @GET("v1/exercise/material_books/{material_book_id}/parts/{material_part_id}/details")
    fun getPartAds(@Path("material_book_id") bookId: Int,@Path("material_part_id") partId: Int): Observable<BaseBean<List<PartAdsBean>>>

    /**
     * M 打卡->打卡状态
     * @param id 打卡ID
     * @return [BaseBean]<[SignStateBean]>
     */
    @GET("activities/cloud_reader_plans/subject/{sign_id}")
    fun joinSign(
        @Header("Accept") accept: String?,
        @Path("sign_id") id: String?
    ): Observable<BaseBean<SignStateBean>>?

    //课节收藏状态
    @GET("courses/{lesson_id}/collections")
    fun getLessonCollectionStatus(@Path("lesson_id")Id:Int):Observable<BaseBean<VerifyBean>>


    /**
     * M 录播->播放上报
     * @param courseId 课节ID
     * @param scheduleId 课程表ID
     * @return [BaseBean]<[Any]>
     */
    @POST("v1/courses/{course_id}/schedules/{course_schedule_id}/play")
    fun reportLessonSwitch(
        @Path("course_id")courseId: Int,
        @Path("course_schedule_id")scheduleId: Int
    ): Observable<BaseBean<Any>>

    /**
     * 获取刷题进度
     * @param bookId 书目ID
     * @return [BaseBean]<[List]<[MaterialProgressBean]>>
     */
    @GET("v1/exercise/material_books/{material_id}/progresses")
    fun getMaterialProgress(@Path("material_id") bookId: Int): Observable<BaseBean<List<MaterialProgressBean>>>

    //地址--默认地址
    @GET("v1/delivery_addresses/default")
    fun getDefaultAddress():Observable<BaseBean<AddressBean>>

    //文章筛选条件
    @GET("v1/articles/filter")
    fun getArticleFilters(): Observable<BaseBean<List<ArticleFilterBean>>>?

    /**
     * 训练营->列表
     * @param params
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/activity/materials")
    fun getMaterialList(
        @QueryMap params: Map<String, String>?
    ): Observable<BaseBean<List<CourseBean>>>


    /**
     * 训练营--详情--热门推荐
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/activity/materials/recommend")
    fun getMaterials(): Observable<BaseBean<List<CourseBean>>>

    //评论状态与点赞状态
    @GET("courses/{lesson_id}/schedules/{schedule_id}/comments/validation")
    fun validateScheduleComment(
        @Path("lesson_id")lessonId: Int,
        @Path("schedule_id")scheduleId: Int
    ):Observable<BaseBean<VerifyBean>>?


    //密码登陆M站
    @FormUrlEncoded
    @POST("v1/login")
    fun loginWithPassword(@FieldMap params: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    // 刷题购买页
    @FormUrlEncoded
    @POST("v1/exercise/material_books/orders")
    fun buyMaterial(@Field("material_book_id") bookId: Int): Observable<BaseBean<BuyOrderBean>>

    // 地址-添加
    @FormUrlEncoded
    @POST("v1/delivery_addresses")
    fun addAddress(@FieldMap params: Map<String, String>):Observable<BaseBean<Any>>

    //批量删除记录
    @HTTP(method = "DELETE",path = "v1/exercise/listen_channel_records",hasBody = false)
    fun deleteRadioAlbums(
        @Query("ids[]")ids:List<String>
    ):Observable<BaseBean<Any>>

    /**
     * Sends a POST with no parameters and no declared body; Retrofit supplies an empty request
     * body because POST needs one. This is a separate endpoint from the two "v1/close" calls:
     * closeAccount sends a DELETE there and cancelAccount sends a POST.
     */
    @POST("v1/logout")
    fun logout():Observable<BaseBean<Any>>

    /**
     * 课程计划状态
     * @param id
     * @return [BaseBean]<[StatusBean]>
     */
    @GET("v1/courses/{course_id}/plans/status")
    fun getEnrollStatus(@Path("course_id") id: Int):Observable<BaseBean<StatusBean>>


    /**
     * v 打卡
     * @return [BaseBean]<[List]<[SignListBean]>>
     */
    @GET("activities/cloud_reader_subjects")
    fun getSignList(
        @Header("Accept") accept: String?,
        @Query("page") page: Int
    ): Observable<BaseBean<List<SignListBean>>>


    //免费班课
    @GET("v1/course_plans/classes/free")
    fun getMyPublicCourseList(
        @Query("is_expired")is_expired:Int,
        @Query("page")Page:Int
    ): Observable<BaseBean<List<MyPublicCourseListBean>>>

    //评论列表->评论回复
    @GET("v1/articles/{article_id}/comments/{comment_id}/replies")
    fun getCommentReplies(
        @Path("article_id") id: String,
        @Path("comment_id") articleCommentId: Int,
        @Query("page") page: Int
    ): Observable<BaseBean<List<CommentListBean.ArticleCommentRepliesBean>>>

    /**
     * 课程-开通计划
     *
     * @param id 课ID
     * @return [BaseBean]<[StatusBean]>
     */
    @POST("v1/courses/{course_id}/plans")
    fun createCoursePlan(@Path("course_id") id: Int): Observable<BaseBean<StatusBean>>

    /**
     * 刷题-教材章节
     * @param id 书目ID
     * @return [BaseBean]<[List]<[QuestionInfoBean]>>
     */
    @GET("v1/exercise/material_books/{material_book_id}/parts")
    fun getQuestionInfoList(@Path("material_book_id") id: Int): Observable<BaseBean<List<QuestionInfoBean>>>


    /**
     * 录播-资料列表
     *
     * @param coursePlanId 课程计划ID
     * @return [BaseBean]<[List]<[CourseMaterialBean]>>
     */
    @GET("v1/course_plans/classes/{course_plan}/materials")
    fun getCourseMaterials(
        @Path("course_plan")coursePlanId: Int
    ): Observable<BaseBean<List<CourseMaterialBean>>>

    // 微信信息
    @GET("v1/socialite")
    fun getWechatInfo(): Observable<BaseBean<WechatBean>>

    //课程详情服务支持
    @GET(COURSE_SERVICE_TEMPLATES_URL)
    fun getCourseServiceTemplates():Observable<BaseBean<List<LessonServiceBean>>>

    /**
     * M 获取分类系列
     * @param id 分类ID
     * @return [BaseBean]<[List]<[SpuTabBean]>>
     */
    @GET("v1/mall/categories/{category_id}/series")
    fun getSpuTabs(@Path("category_id") id: Int): Observable<BaseBean<List<SpuTabBean>>>

    //购物车商品数量编辑
    @FormUrlEncoded
    @PUT("carts/{cart_id}")
    fun updateCart(
        @Path("cart_id")cartId:Int,
        @FieldMap field:Map<String,String>?
    ) :Observable<BaseBean<Any>>?


    /**
     * M 个人中心信息
     * @return [BaseBean]<[UserInfoBean]>
     */
    @GET("v1/me")
    fun getUserInfo(): Observable<BaseBean<UserInfoBean?>>?


    /**
     * 课程
     * @param params 参数
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/courses")
    fun getCourseList(@QueryMap params: Map<String, String>): Observable<BaseBean<List<CourseBean>>>


    /**
     * 社群课程停留统计
     * @param communityGroupId 社群ID
     * @param duration 时长
     * @return [BaseBean]<[VerifyBean]>
     */
    @FormUrlEncoded
    @POST("v1/activity/community_groups/{community_group_id}/stay")
    fun reportCommunityGroupStay(
        @Path("community_group_id") communityGroupId: String,
        @Field("duration") duration: Long
    ): Observable<BaseBean<VerifyBean>>


    //社群分类
    @GET("v1/categories/activities/community_group/{type}")
    fun getCategoriesByType(@Path("type")type:String):Observable<BaseBean<List<CategoriesBean>>>


    // 申请注销账号
    @POST("v1/close")
    fun cancelAccount(): Observable<BaseBean<Any>>

    //文章详情
    @GET("activities/cloud_reader_articles/{article_id}")
    fun getSignArticleContent(
        @Header("Accept") accept: String?,
        @Path("article_id") id: String?,
        @Query("plan_id") planId: String?
    ): Observable<BaseBean<SignArticleContentBean>>?

    /**
     * M 打卡->我的打卡
     * @param id 计划ID
     * @return [BaseBean]<[MySignBean]>
     */
    @GET("activities/cloud_reader_plans/{plan_id}/me")
    fun getSignInfo(
        @Header("Accept") accept: String?,
        @Path("plan_id") id: String?
    ): Observable<BaseBean<MySignBean>>?

    /**
     * M 资讯-资讯详情
     * @param id 资讯-ID
     * @return [BaseBean]<[ArticleListBean]>
     */
    @GET("v1/articles/{article_id}")
    fun getArticleDetail(@Path("article_id") id: String): Observable<BaseBean<ArticleListBean>>

    // 上报推送id
    @FormUrlEncoded
    @POST("v1/device_tokens")
    fun registerDeviceToken(@Field("device_token") token: String): Observable<Response<Any>>

    //服务器时间
    @GET("v1/config/server_time")
    fun getServerTime():Observable<BaseBean<SeverTimeBean>>

    /**
     * 社群课程列表（筛选）
     * @param params 筛选参数
     * @return [BaseBean]<[List]<[CourseBean]>>
     */
    @GET("v1/activity/community_groups/{type}")
    fun getTypedCourseList(
        @Path("type") type: String,
        @QueryMap params: Map<String, String>
    ): Observable<BaseBean<List<CourseBean>>>

    /**
     * 教材分析---停留时长
     * @param bookId 教材ID
     * @param duration 停留时长
     * @return [BaseBean]<[Any]>
     */
    @FormUrlEncoded
    @POST("v1/activity/materials/{material_id}/analytic")
    fun recordMaterialBrowse(
        @Path("material_id") bookId: String,
        @Field("type") type: String,
        @Field("duration") duration: Long
    ): Observable<BaseBean<Any>>

    /**
     * M 我学的证书
     * @param planId 计划ID
     * @return [BaseBean]<[CertificateBean]>
     */
    @GET("activities/cloud_reader_certs")
    fun getCertificate(
        @Header("Accept") accept: String?,
        @Query("plan_id") planId: String?
    ): Observable<BaseBean<CertificateBean>>?


    //注册  & 手机登陆
    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("captcha") captcha: String?
    ): Observable<BaseBean<LoginInfoBean>>?


    /**
     * 专辑--上报播放量
     * @param albumId 专辑ID
     * @return [BaseBean]<[Any]>
     */
    @POST("v1/exercise/listen_channel_albums/{album_id}/records")
    fun activateRadio(
        @Path("album_id")albumId: String
    ): Observable<BaseBean<Any>>

    /**
     * M 获取当日文章
     * @param id 打卡ID
     * @return [BaseBean]<[SignTodayBean]>
     */
    @GET("activities/cloud_reader_articles/today")
    fun getSignToday(
        @Header("Accept") accept: String?,
        @Query("plan_id") id: String?
    ): Observable<BaseBean<SignTodayBean>>?

    /**
     * M 我学的打卡详情
     * @param id 打卡ID
     * @return [BaseBean]<[SignDetailBean]>
     */
    @GET("activities/cloud_reader_subjects/{subject_id}")
    fun getSignDetail(
        @Header("Accept") accept: String?,
        @Path("subject_id") id: String?
    ): Observable<BaseBean<SignDetailBean>>?

    // M 社群时长分析
    @FormUrlEncoded
    @POST("v1/activity/community_groups/{community_group_id}/analytic")
    fun recordScoreBrowse(
        @Path("community_group_id") id: String,
        @Field("type") type: String,
        @Field("duration") duration: Long
    ): Observable<BaseBean<Any>>


    // 忘记密码 M站
    @FormUrlEncoded
    @POST("v1/forgot/password")
    fun resetPassword(
        @Field("iso_code") isoCode: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("captcha") captcha: String
    ): Observable<BaseBean<LoginInfoBean>>


    /**
     * M 根据时间过滤老师
     * @param date
     * @return [BaseBean]<[CanBookTeacher]>
     */
    @GET("/v1/training/speaking/plans/{plan_id}/teachers/can_appointment")
    fun getCanBookTeachers(
        @Path("plan_id") id: Int,
        @Query("date") date: Int,
        @Query("moment") time: Int
    ): Observable<BaseBean<CanBookTeacher>>

    /**
     * 课程收藏->列表
     * @param page 页
     * @return [BaseBean]<[List]<[CollectionBean]>>
     */
    @GET("v1/courses/collections")
    fun getCollectionCourses(@Query("page")page:Int):Observable<BaseBean<List<CollectionBean>>>

    /**
     * M推荐/资讯-资讯详情评论区/列表
     * @param articleId 资讯ID
     * @param page 页
     * @return [BaseBean]<[List]<[CommentListBean]>>
     */
    @GET("v1/articles/{article_id}/comments")
    fun getArticleCommentList(
        @Path("article_id") articleId: String,
        @Query("page") page: Int
    ): Observable<BaseBean<List<CommentListBean>>>


    //课程收藏->列表
    @GET("v1/course_collections")
    fun getCourseCollectionList(@Query("page")page:Int): Observable<BaseBean<List<CollectCourseBean>>>

    /**
     * M 上传头像
     * @param file 照片
     * @return [BaseBean]<[VerifyBean]>
     */
    @Multipart
    @POST("v1/me/avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part?): Observable<BaseBean<VerifyBean>>

    /**
     * M 专辑内用
     * @param id 专辑ID
     * @return [BaseBean]<[List]<[RadioListBean]>>
     */
    @GET( LISTEN_CHANNEL_ALBUMS_URL)
    fun getSeriesRadioList(@Query("parent_id") id: String): Observable<BaseBean<List<RadioListBean>>>

    /**
     * 我的课程->专属模式课程列表
     *
     * @param planId 课程计划id
     * @return [BaseBean]<[List]<[PersonalScheduleListBean]>>
     */
    @GET("v1/course_plans/personal/{course_plan}/tasks")
    fun getPersonalCourseTasks(
        @Path("course_plan") planId: Int
    ): Observable<BaseBean<List<PersonalScheduleListBean>>>

    /**
     * M 打卡学习卡-列表
     * @param page 分页
     * @return [BaseBean]<[List]<[MySignPlanBean]>>
     */
    @GET("activities/cloud_reader_orders")
    fun getSignPlanList(
        @Header("Accept") accept: String?,
        @Query("page")page:Int
    ): Observable<BaseBean<List<MySignPlanBean>>>

    //提交停留时长
    @FormUrlEncoded
    @POST("activities/cloud_reader_analyses/duration")
    fun postStudyDuration(
        @Header("Accept") accept: String?,
        @FieldMap params: Map<String, String>?
    ): Observable<BaseBean<Any>>?

    //视频分析-》开始
    @FormUrlEncoded
    @POST("analytics/course_schedule/play")
    fun reportScheduleStart(@FieldMap field:Map<String,String>?): Observable<BaseBean<VerifyBean>>?

    /**
     * 课程下单
     * @param params
     * @return [BaseBean]<[BuyOrderBean]>
     */
    @FormUrlEncoded
    @POST("v1/course/orders")
    fun createOrder(@FieldMap params: Map<String, String>): Observable<BaseBean<BuyOrderBean>>

    // 网络电台-激活码
    @FormUrlEncoded
    @POST("v1/exercise/listen_channel_activation_codes")
    fun activateAlbum(@Field("code") code: String, @Field("album_id") albumId: String): Observable<BaseBean<Any>>

    /**
     * 课程中心-免费
     * @param categoryId 分类ID
     * @return [BaseBean]<[List]<[PopFilterBean]>>
     */
    @GET("v1/courses/free/filter/{category_id}")
    fun getPublicCourseFilters(
        @Path("category_id") categoryId: String
    ): Observable<BaseBean<List<PopFilterBean>>>

    /**
     * Fetches one module's version data from a path whose last segment is written into the
     * annotation, so the method takes no argument. The reply is parsed into ModuleBean, while
     * getVersion reads the parent "v1/versions" path into VersionBean.
     */
    @GET("v1/versions/modules/exercise_material_ielts_speaking")
    fun getMaterialModule(): Observable<BaseBean<ModuleBean>>

    //更新地址
    @FormUrlEncoded
    @PUT("v1/delivery_addresses/{address_id}")
    fun updateAddress(
        @Path("address_id")addressId:Int,
        @FieldMap field:Map<String,String>?
    ): Observable<BaseBean<Any>>

    // 提交打卡记录
    @FormUrlEncoded
    @POST("activities/cloud_reader_records")
    fun postDailySignFinish(
        @Header("Accept") accept: String?,
        @FieldMap params: Map<String, String>?
    ): Observable<BaseBean<Any>>?

    //充值记录
    @GET("v2/training/speaking/account_records")
    fun getTrainRecordList(@Query("page")page:Int): Observable<BaseBean<List<TrainRecordBean>>>

    /**
     * M 我的课程->口播-取消预约
     * @param id 预约ID
     * @return [BaseBean]<[Any]>
     */
    @PUT("v2/training/speaking/appointments/{speaking_appointment}/cancel")
    fun cancelTrainBook(@Path("speaking_appointment") id: Int): Observable<BaseBean<Any>>

    /**
     * 刷题-修改刷题状态
     * @param bookId 书目ID
     * @param questionId 题目ID
     * @param answerId 答案ID
     * @return [BaseBean]<[Answer]>
     */
    @FormUrlEncoded
    @PUT("v1/exercise/material_books/{material_book_id}/records")
    fun changeMaterialAnswer(
        @Path("material_book_id") bookId: Int,
        @Field("material_question_id") questionId: Int,
        @Field("material_answer_id") answerId: Int
    ): Observable<BaseBean<Answer>>


    // 验证码登陆
    @FormUrlEncoded
    @POST("v2/captcha/login")
    fun sendVerifyCode(@FieldMap params: Map<String, String>): Observable<BaseBean<Any>>

    /**
     * M 录播->加密ID
     * @param id 课程表ID
     * @return [BaseBean]<[EncryptVideoBean]>
     */
    @GET("v1/course_plans/classes/schedules/{course_schedule}/encrypt")
    fun getEncryptVideo(
        @Path("course_schedule") id: Int
    ): Observable<BaseBean<EncryptVideoBean>>

    /**
     * 练习--分类
     * @return [BaseBean]<[List]<[CategoriesBean]>>
     */
    @GET("v1/categories/activities/material")
    fun getMaterialCategories(): Observable<BaseBean<List<CategoriesBean>>>

    //历史消息
    @GET("v1/notifications")
    fun getHistoryNotifications(@Query("page")page:Int): Observable<BaseBean<List<HistoryMessageBean>>>

    // 小程序参数
    @GET("v1/ads/view")
    fun getMiniProgramInfo(@Query("param") param: String): Observable<BaseBean<MiniProgramInfoBean>>

    //收藏文章
    @POST("v1/articles/{article_id}/collections")
    fun addArticleCollection(@Path("article_id")id:String):Observable<BaseBean<Any>>

    /**
     * 我的课程->专属模式计划课程详情
     *
     * @param courseTaskId 课程id
     * @return [BaseBean]<[RoomDataBean]>
     */
    @GET("v1/course_plans/personal/tasks/{course_plan_task}")
    fun getPersonalRoomData(@Path("course_plan_task") courseTaskId: Int): Observable<BaseBean<RoomDataBean>>
}
