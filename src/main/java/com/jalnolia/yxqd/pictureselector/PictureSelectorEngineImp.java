/*
 * Supplies PictureSelector with its engines when it needs them again after recreation. The image
 * engine is the shared GlideEngine, and the result listener has empty handlers.
 */
package com.jalnolia.yxqd.pictureselector;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * PictureSelector 在页面被回收重建后用到的引擎: 图片加载用 GlideEngine
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        // Returns the same GlideEngine instance on every call.
        return GlideEngine.createGlideEngine();
    }

    /**
     * 选择结果都在 onActivityResult 中处理, 这里不做任何事
     */
    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
