package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_my.bean.AgentFollowBean;
import cn.lanmevio.module_vr.bean.VRTitleListBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the VR page: its title tabs, the agents who show the VR houses, the VR houses of a
 * tab page by page, and the follow of an agent. Each path is passed to both the params (for the
 * sign) and the call.
 */
public interface VRApi {

    String titleListUrl = "/app/vr/title-list";
    String agentListUrl = "/app/vr/agent-list";
    String houseListUrl = "/app/vr/house-list";
    String agentFollowUrl = "/user/agent-follow";

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<VRTitleListBean>>> fetchTitles(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentsBean>> fetchAgents(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouses(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentFollowBean>> followAgent(@Url String url, @FieldMap Map<String, Object> params);
}
