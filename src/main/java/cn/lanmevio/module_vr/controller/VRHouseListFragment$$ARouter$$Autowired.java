/*
 * Copies the int argument "vrTypeId" from the fragment's arguments bundle into
 * VRHouseListFragment.vrTypeId. ARouter reaches this class through ISyringe when the fragment
 * calls inject(this) in onCreate.
 */
package cn.lanmevio.module_vr.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VRHouseListFragment$$ARouter$$Autowired implements ISyringe  {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VRHouseListFragment substitute = (VRHouseListFragment)target;
        substitute.vrTypeId = substitute.getArguments().getInt("vrTypeId");
    }

}
