/*
 * Copies a HouseListV2Fragment's arguments bundle into its public filter fields. After this, the
 * fragment's onCreate inject call leaves sourceType, keyword, the region ids and the filter lists
 * ready to read.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseListV2Fragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast and getArguments need the target to be a HouseListV2Fragment whose arguments
        // bundle is set. Missing int keys read as 0 and missing string or list keys as null.
        HouseListV2Fragment t = (HouseListV2Fragment)target;
        t.sourceType = t.getArguments().getInt("sourceType");
        t.keyword = t.getArguments().getString("keyword");
        t.title = t.getArguments().getString("title");
        t.districtId = t.getArguments().getString("districtId");
        t.streetId = t.getArguments().getString("streetId");
        t.subway = t.getArguments().getString("subway");
        t.communityId = t.getArguments().getInt("communityId");
        // The five list filters use the bundle keys type, area, stage, condition and feature,
        // which differ from the field names. Each is read as a Serializable and cast unchecked to
        // an ArrayList of String.
        t.typeFilter = (ArrayList<String>)t.getArguments().getSerializable("type");
        t.areaFilter = (ArrayList<String>)t.getArguments().getSerializable("area");
        t.stageFilter = (ArrayList<String>)t.getArguments().getSerializable("stage");
        t.conditionFilter = (ArrayList<String>)t.getArguments().getSerializable("condition");
        t.featureFilter = (ArrayList<String>)t.getArguments().getSerializable("feature");
        t.sort = t.getArguments().getString("sort");
    }
}
