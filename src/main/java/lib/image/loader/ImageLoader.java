/*
 * Loads a URL into a Fresco SimpleDraweeView and asks the pipeline to downscale the decoded image
 * to the given size.
 */
package lib.image.loader;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {
    /**
     * 按 width x height 缩放后加载图片
     */
    public static void load(SimpleDraweeView view, String path, int width, int height) {
        // Passing the old controller lets Fresco reuse it when the view is rebound. ResizeOptions
        // limits the memory used to decode. The path must be non-null for Uri.parse.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(path))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build())
                .build());
    }
}
