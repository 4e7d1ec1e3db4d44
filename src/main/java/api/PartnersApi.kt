/*
 * Declares the Retrofit service for the partner backend. It covers device authentication and
 * login, estimate assignment and the estimate lists, contracts and memos, products, chat channels
 * and uploads, notices, news and events, and account settings. Each method is a suspend function,
 * and its path, query, field and body annotations decide how Retrofit builds the request. Methods
 * that return Response<T> hand non-2xx replies back for the caller to inspect, while the few that
 * return a bare DTO throw Retrofit's HttpException on such a reply.
 */
package api

import com.rendania.partners.data.Assignment
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.data.Memo
import com.rendania.partners.data.NewsDto
import com.rendania.partners.data.NoticeDto
import com.rendania.partners.data.Password
import com.rendania.partners.data.Rejection
import com.rendania.partners.data.SetUp
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.data.dto.CostDto
import com.rendania.partners.data.dto.EventDto
import com.rendania.partners.data.dto.LoginDto
import com.rendania.partners.data.dto.PasswordDto
import com.rendania.partners.data.dto.ProductInfoDto
import com.rendania.partners.data.dto.PromotionInfoDto
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.data.dto.UploadDto
import com.rendania.partners.model.AssignedInfo
import com.rendania.partners.model.Channel
import com.rendania.partners.model.CompletedEstimateResponse
import com.rendania.partners.model.ExchangeEstimateRequest
import com.rendania.partners.model.OngoingEstimateResponse
import com.rendania.partners.model.Partner
import com.rendania.partners.model.SearchResult
import com.rendania.partners.model.SendbirdTokenDto
import com.rendania.partners.model.StoppedEstimateResponse
import com.rendania.partners.data.serviceinfo.ServiceRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The partner API, relative to the base URL set in ServiceProvider. The session travels in the
 * ZID / ZID-KEY / MEMBER-NO headers that HeaderInterceptor adds. Page arguments are page indexes
 * from 0, sizes are items per page.
 */
interface PartnersApi {
    // launcher / login
    @FormUrlEncoded
    @POST("authenticate")
    suspend fun authenticate(
        @Field("os_type") osType: String,
        @Field("os_version") osVersion: String,
        @Field("device_id") deviceId: String,
        @Field("device_model") deviceModel: String,
        @Field("phone_no") phoneNo: String
    ): Response<Authentication>

    /**
     * The request is form-encoded, so the token goes as the push_token field; the Unit body type
     * discards any reply body, leaving success to be read from the Response status.
     */
    @FormUrlEncoded
    @POST("push-token")
    suspend fun setPushToken(@Field("push_token") token: String): Response<Unit>

    @GET("partner")
    suspend fun getPartner(): Response<Partner>

    /**
     * version is an Int, so it is sent in the query string as its decimal text next to os_type.
     */
    @GET("emergency-notice")
    suspend fun getEmergencyNotice(@Query("os_type") osType: String, @Query("version") version: Int): Response<EmergencyNotice>

    @GET("service-info")
    suspend fun getServiceRes(): Response<ServiceRes>

    /**
     * Unlike authenticate, the device fields here go in the query string, and only loginInfo is
     * the request body, serialized by the converter the Retrofit instance was built with.
     */
    @POST("login")
    suspend fun login(
        @Query("os_type") osType: String,
        @Query("os_version") osVersion: String,
        @Query("device_id") deviceId: String,
        @Query("device_model") deviceModel: String,
        @Query("phone_no") phoneNo: String,
        @Query("push_token") pushToken: String,
        @Body loginInfo: LoginInfo
    ): Response<LoginDto>

    // new estimates
    @POST("estimates/{estimateNo}/accept")
    suspend fun accept(@Path("estimateNo") estimateId: Int): Response<Unit>

    /**
     * The id fills the path segment and rejection travels as the body; accept, reject and
     * getEstimate share the estimates/{estimateNo} prefix.
     */
    @POST("estimates/{estimateNo}/reject")
    suspend fun reject(@Path("estimateNo") estimateId: Int, @Body rejection: Rejection): Response<Unit>

    @GET("assignment")
    suspend fun assign(): Response<Assignment>

    @GET("assigned")
    suspend fun getAssignedInfo(): Response<AssignedInfo>

    /**
     * extraId fills the same-named estimateNo segment, but under assigned/ rather than estimates/,
     * so it reaches a different route than accept.
     */
    @POST("assigned/{estimateNo}/accept")
    suspend fun acceptEstimate(@Path("estimateNo") extraId: Int): Response<Unit>

    @POST("assigned/{estimateNo}/reject")
    suspend fun rejectEstimate(@Path("estimateNo") extraId: Int, @Body rejection: Rejection): Response<Unit>

    /**
     * agree is sent as the agree_yn field exactly as given; nothing here checks its value.
     */
    @FormUrlEncoded
    @POST("interior-case/agree")
    suspend fun agreeInteriorCase(@Field("agree_yn") agree: String): Response<Unit>

    // one estimate
    @GET("estimates/{estimateNo}")
    suspend fun getEstimate(@Path("estimateNo") estimateId: Int): Response<Estimate>

    /**
     * contract is one named part, and each element of files is added as its own part under the
     * name it was built with; an empty list sends only the contract part.
     */
    @Multipart
    @PUT("contracts")
    suspend fun modifyContract(@Part("contract") contract: RequestBody, @Part files: List<MultipartBody.Part>): Response<Unit>

    @PUT("memo")
    suspend fun setMemo(@Body memo: Memo): Response<Memo>

    // estimate lists
    @POST("estimates/ongoing")
    suspend fun getOngoingEstimatePage(@Query("page") page: Int, @Query("size") size: Int, @Body search: SearchResult): Response<OngoingEstimateResponse>

    @POST("estimates/retry-call")
    suspend fun retryCall(@Query("subscription_no") sno: Int, @Query("estimate_no") eno: Int): Response<Unit>

    @POST("estimates/exchange")
    suspend fun exchangeEstimate(@Body request: ExchangeEstimateRequest): Response<Unit>

    /**
     * Like the ongoing list, this list is fetched by POST so the SearchResult filter can travel as
     * the body, while page and size stay in the query.
     */
    @POST("estimates/complete")
    suspend fun getCompletedEstimateList(@Query("page") page: Int, @Query("size") size: Int, @Body search: SearchResult): Response<CompletedEstimateResponse>

    @POST("estimates/{estimateNo}/review-request")
    suspend fun requestReview(@Path("estimateNo") estimateId: Int): Response<Unit>

    @POST("estimates/stop")
    suspend fun fetchStoppedEstimates(@Query("page") page: Int, @Query("size") size: Int, @Body search: SearchResult): Response<StoppedEstimateResponse>

    // products
    @GET("cost")
    suspend fun getCost(): Response<CostDto>

    @GET("promotions")
    suspend fun getPromotions(): Response<PromotionInfoDto>

    /**
     * The cursor argument is sent under the page query name.
     */
    @GET("products/use")
    suspend fun getUseProduct(@Query("page") cursor: Int, @Query("size") size: Int): Response<ProductInfoDto>

    // chat
    @GET("chat/channels/{channelUrl}")
    suspend fun getChannel(@Path("channelUrl") channelUrl: String): Response<Channel>

    /**
     * token, limit and partnerId all go in the query string of a GET, so none of them is in a
     * body.
     */
    @GET("chat/channels")
    suspend fun getChannels(@Query("token") token: String, @Query("limit") limit: Int, @Query("partner_id") partnerId: Int): Response<ChannelsDto>

    @GET("chat/token")
    suspend fun getSendbirdToken(@Query("user_id") userId: String): Response<SendbirdTokenDto>

    @POST("chat/alarm-talk")
    suspend fun sendAlarmTalk(@Body request: TalkInfoRequest): Response<Unit>

    /**
     * metadata is a named part, and the file parts follow it in list order.
     */
    @Multipart
    @POST("chat/files")
    suspend fun upload(@Part("metadata") metadata: RequestBody, @Part files: List<MultipartBody.Part>): Response<UploadDto>

    // more tab
    @GET("notices/recent")
    suspend fun getRecentNotice(@Query("page") page: Int, @Query("size") size: Int): NoticeDto

    /**
     * This returns NoticeDto directly, so an HTTP error surfaces as an exception from the call
     * rather than as a Response to check; the same holds for getRecentNotice, getNews, the event
     * lists and changePassword.
     */
    @GET("notices")
    suspend fun getNoticePage(@Query("page") page: Int, @Query("size") size: Int): NoticeDto

    @GET("news")
    suspend fun getNews(@Query("page") page: Int, @Query("size") size: Int): NewsDto

    @GET("events/recent")
    suspend fun getRecentEvent(@Query("page") page: Int, @Query("size") size: Int): EventDto

    @GET("events")
    suspend fun fetchEvents(@Query("page") page: Int, @Query("size") size: Int): EventDto

    // settings
    @PUT("setup/{type}")
    suspend fun setUp(@Path("type") type: String, @Body setUp: SetUp): Response<SetUp>

    @PUT("password")
    suspend fun changePassword(@Body password: Password): PasswordDto

    /**
     * The push token and the device id both go as form fields of one POST.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(@Field("push_token") token: String, @Field("device_id") deviceId: String): Response<Unit>

    /**
     * This is a DELETE with no path, query or body parameters, and the Unit body type discards any
     * reply body.
     */
    @DELETE("member")
    suspend fun withDrawMember(): Response<Unit>
}
