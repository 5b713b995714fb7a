package cyvovex.agphd.harvest.loss.calculator.domain;

import cyvovex.agphd.harvest.loss.calculator.data.ContentInfo;
import cyvovex.agphd.harvest.loss.calculator.data.GeneralResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * API requests.
 */
public interface HarvestApi {

    /**
     * Requests the content of a screen.
     *
     * @param screen the screen whose content is requested
     * @return the content of the screen
     */
    @GET("/harvest_loss/app-content/content")
    Observable<ContentInfo> getContent(
            @Query("screen") String screen
    );

    /**
     * Registers devices.
     *
     * @param deviceToken the push token of the device
     * @param deviceType  the type of the device
     * @return the server response
     */
    @FormUrlEncoded
    @POST("/notifications/get-device-token")
    Observable<GeneralResponse> registerDevice(
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType
    );

    /**
     * Connect devices with necessary apps.
     *
     * @param deviceToken the push token of the device
     * @param appIds      the apps to connect
     * @return the server response
     */
    @FormUrlEncoded
    @POST("/notifications/device-app")
    Observable<GeneralResponse> connectAppToDevice(
            @Field("device_token") String deviceToken,
            @Field("apps") String appIds
    );
}
