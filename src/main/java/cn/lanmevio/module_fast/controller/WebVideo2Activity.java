package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 视频播放（RouterActivityPath.PAGER_WEB_VIDEO2）：与 /fast/WebVideo 同一个播放页，同样取 "url"
 */
@Route(path = "/fast/WebVideo2")
public class WebVideo2Activity extends WebVideoActivity {
}
