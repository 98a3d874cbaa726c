/*
 * Declares the Retrofit HTTP API the app calls. Each method maps to one GET or POST path relative
 * to the client's base URL, with query parameters, a form-encoded field map or a serialized body.
 * Every call returns an RxJava Single except updateVehicle, which returns a Completable. Callers
 * subscribe and choose threads themselves, as ConfigurationViewModel does with the IO and main
 * schedulers.
 */
package app.remote;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.api.model.CommandOut;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Salesman;
import com.oblavia.fleetrootpartner.api.model.Student;
import com.oblavia.fleetrootpartner.api.model.TimeZoneFormat;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.api.model.VehicleAuditTrail;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Posts the field map form-encoded to the Token path, sending keys and values as given.
     */
    @FormUrlEncoded
    @POST("Token")
    Single<User> login(@FieldMap HashMap<String, String> params);

    @GET("Api/DeviceTest/GetByImei")
    Single<AssetVehicle> getDeviceTestByImei(@Query("imeino") String imeino);

    /**
     * The role name goes as the "role" query parameter, and the reply is a single Role.
     */
    @GET("Api/UserRole/GetByID")
    Single<Role> getRole(@Query("role") String role);

    /**
     * Several lookups take one string query parameter named after a search or parameter model, so
     * the caller must encode that model into the string.
     */
    @GET("Api/Client/GetAll")
    Single<List<Client>> getClients(@Query("Client") String clientSearchModel);

    @GET("Api/Order/GetSalesman")
    Single<List<Salesman>> getSalesmen(@Query("salesman") String orderParameters);

    @POST("Api/Order/CreateSalesman")
    Single<RetailwareResponse> createSalesman(@Body Salesman salesman);

    @GET("Api/Order/GetAll")
    Single<List<Order>> getOrders(@Query("orderParameters") String orderParameters);

    @POST("Api/Order/Create")
    Single<RetailwareResponse> createOrder(@Body Order order);

    @GET("Api/Client/Get")
    Single<Client> getClient(@Query("Client") String clientSearchModel);

    @POST("Api/Client/Create")
    Single<RetailwareResponse> createClient(@Body Client client);

    @POST("Api/Client/Update")
    Single<RetailwareResponse> updateClient(@Body Client client);

    /**
     * This status change is a GET, so its parameter travels in the URL like the lookups.
     */
    @GET("Api/Client/UpdateClientStatus")
    Single<RetailwareResponse> updateClientStatus(@Query("client") String clientSearchModel);

    /**
     * Deletion by IMEI is also a GET, with the IMEI as a query parameter.
     */
    @GET("Api/DeviceTest/DeleteByImei")
    Single<RetailwareResponse> deleteDeviceTestByImei(@Query("imeino") String imeiNo);

    /**
     * Tracking status is sent as an int query parameter next to the partner and client IDs.
     */
    @GET("Api/Vehicle/GetAll")
    Single<List<AssetVehicle>> getVehicles(@Query("partnerID") String partnerID, @Query("trackingStatus") int status, @Query("clientID") String clientID);

    @POST("Api/Vehicle/Create")
    Single<RetailwareResponse> createVehicle(@Body AssetVehicle assetVehicle);

    /**
     * A Completable carries no response body, only success or error.
     */
    @POST("Api/Vehicle/Update")
    Completable updateVehicle(@Body AssetVehicle assetVehicle);

    @POST("Api/Vehicle/CreateVehicleAuditTrail")
    Single<RetailwareResponse> createVehicleAuditTrail(@Body VehicleAuditTrail trail);

    @GET("Api/DeviceCommand/Get")
    Single<CommandOut> getDeviceCommand(@Query("vehicleID") String vehicleID, @Query("clientID") String clientId, @Query("partnerID") String partnerID, @Query("userName") String userName, @Query("password") String password, @Query("commandType") int commandType);

    /**
     * The integer result arrives boxed inside the Single.
     */
    @GET("Api/Client/GetSubscriptionType")
    Single<Integer> getSubscriptionType(@Query("partnerID") String partnerID, @Query("clientID") String clientId);

    @GET("Api/DeviceCommand/GetCommandTypes")
    Single<List<CommonFields>> getCommandTypes(@Query("deviceType") int deviceType);

    /**
     * The path is used exactly as written, lowercase "api" included.
     */
    @GET("api/Configuration/Get")
    Single<Configuration> getConfiguration(@Query("clientID") String clientID, @Query("partnerID") String partnerID, @Query("vehicleID") String vehicleID);

    /**
     * Takes the whole edited configuration as the body; ConfigurationViewModel sets its partner ID
     * first.
     */
    @POST("Api/Configuration/Update")
    Single<RetailwareResponse> updateConfiguration(@Body Configuration configuration);

    @GET("Api/Dashboard/GetSummary")
    Single<PartnerSummary> getDashboardSummary(@Query("partnerID") String partnerID, @Query("clientID") String clientId);

    @GET("api/ClientPortalSetting/GetByID")
    Single<ClientPortalSetting> getClientPortalSetting(@Query("clientID") String clientID);

    @GET("Api/Dashboard/GetPartnerSuccessRate")
    Single<Integer> getPartnerSuccessRate(@Query("partnerID") String partnerId);

    @POST("Api/Student/UpdateStudentRFID")
    Single<RetailwareResponse> updateStudentRfid(@Body Student student);

    @GET("Api/Student/GetByClientID")
    Single<List<Student>> getStudentsByClient(@Query("clientID") String clientID);

    @POST("Api/ClientPortalSetting/UpdateDashboardTableColumnsVisibility")
    Single<RetailwareResponse> updateDashboardColumns(@Body ClientPortalSetting clientPortalSetting);

    @GET("Api/ClientPortalSetting/GetTimeZones")
    Single<List<TimeZoneFormat>> getTimeZones();

    /**
     * Returns a bare string body, which needs a converter able to produce a String.
     */
    @GET("Api/Partner/RemoteLogin")
    Single<String> getPartnerRemoteLogin(@Query("partnerID") String partnerID);
}
