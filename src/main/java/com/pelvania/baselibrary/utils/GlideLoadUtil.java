/*
 * Static helpers that each start one Glide request, load an image into an ImageView, and pick the
 * placeholder, error drawable, caching and decode format for a given kind of screen. Most tie the
 * request to the view's own context, and most wrap the call in a try/catch that only prints the
 * stack trace. The only shared state is the static corner transformation, which disRoundImage
 * builds on its first call and reuses afterwards. displayBigImage first tries a memory-light
 * bitmap load, and on failure posts a second, plain load into the same view.
 */
package com.pelvania.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelvania.baselibrary.R;

import java.io.File;

public class GlideLoadUtil {
    private static GlideLoadUtil instance;

    /**
     * Public and static, so other code can replace it. Every disRoundImage call uses the same
     * instance, so its radius and corner settings come from whoever created it first.
     */
    public static CornerTransform transformation;

    /**
     * Glide treats an Integer model as a resource id. No placeholder or error drawable is set, so
     * the view stays unchanged until the load ends.
     */
    public static void displayLocalImage(Integer path, ImageView mImageView) {
        try {
            Glide.with(mImageView.getContext())
                    .load(path)
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayFileImage(File file, ImageView img) {
        try {
            RequestOptions options = new RequestOptions();
            // PREFER_RGB_565 asks for 2 bytes per pixel instead of 4. Images with alpha may still
            // decode as ARGB_8888, so a 1000x1000 photo needs about 2 MB instead of 4 MB.
            Glide.with(img.getContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(file)
                    .apply(options.error(R.mipmap.no_image).placeholder(R.mipmap.no_image))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * radius is in pixels and goes straight to RoundedCorners. The crop and the corners run in the
     * order given to MultiTransformation.
     */
    public static void displayRoundImage(final String path, final ImageView img, int radius) {
        try {
            // There are three different states here. The gray drawable shows while loading, the
            // red fallback shows when path is null, and no_image shows when the load fails.
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                    .placeholder(new ColorDrawable(Color.GRAY))
                    .error(R.mipmap.no_image)
                    .fallback(new ColorDrawable(Color.RED))
                    .override(300, 300)
                    ;
            // The crop fills 300x300 before the corners are rounded.
            Glide.with(img.getContext())
                    .asBitmap()
                    .load(path)
                    .apply(myOptions)
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载bitmap格式网络图片
     */
    public static void disRoundImage(String url, ImageView img) {
        // Lazy initialisation. The 4dp radius is converted to pixels with the first caller's view
        // context, and all four corners are passed false to setExceptCorner.
        if (transformation == null) {
            transformation = new CornerTransform(img.getContext(), DensityUtils.dip2px(4));
            transformation.setExceptCorner(false, false, false, false);
        }

            // Unlike most helpers, this call has no try/catch, so exceptions thrown while building
            // the request reach the caller.
            Glide.with(img.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.no_image).skipMemoryCache(false))
                    .transform(transformation)
                    .into(img);

    }

    /**
     * id is the placeholder drawable resource. No error drawable is set, so Glide keeps showing
     * the placeholder when the load fails.
     */
    public static void displayImage(final String url, final ImageView img, int id) {
        try {
            Glide.with(img.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(id))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载listview image
     */
    public static void displayListImage(Object path, ImageView img) {
        try {
            Glide.with(img.getContext())
                    .load(path)
                    .apply(new RequestOptions().placeholder(R.mipmap.no_image).error(R.mipmap.icon_error).skipMemoryCache(false))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as displayListImage, but with the product-list placeholder and error drawables.
     */
    public static void displayProdListImage(Object path, ImageView img) {
        try {
            Glide.with(img.getContext())
                    .load(path)
                    .apply(new RequestOptions().placeholder(R.mipmap.prod_list_no_image).error(R.mipmap.product_icon_error).skipMemoryCache(false))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayBannerImage(String url, ImageView img) {
        try {
            Glide.with(img.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.product_banner_no_image).error(R.mipmap.icon_error).skipMemoryCache(false))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载banner
     */
    public static void displayBannersImage(String url, ImageView img) {
        try {
            Glide.with(img.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.product_banner_no_image).error(R.mipmap.product_banner_no_image).skipMemoryCache(false))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayHeadImage(String url, ImageView headImage) {
        try {
            // If the context is null, the method returns without starting a request.
            if (headImage.getContext() != null) {
                Glide.with(headImage.getContext())
                        .load(url)
                        .apply(new RequestOptions().error(R.mipmap.no_image))
                        .into(headImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request follows the lifecycle of the supplied context instead of the view's. With an
     * Activity context it is cleared when that Activity is destroyed.
     */
    public static void displayHeadImage(String url, ImageView headImage, Context context) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().error(R.mipmap.no_image))
                    .into(headImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The overload is chosen by the argument's static type: String picks this one, Uri picks the
     * one below, and any other Object picks the next one. Neither of the first two catches
     * exceptions.
     */
    public static void displayDetailImage(String url, ImageView img) {
        Glide.with(img.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.product_no_image).error(R.mipmap.icon_error).skipMemoryCache(false))
                .into(img);
    }
    public static void displayDetailImage(Object url, ImageView img) {
        Glide.with(img.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.product_no_image).error(R.mipmap.icon_error).skipMemoryCache(false))
                .into(img);
    }

    /**
     * This overload uses the generic no_image placeholder and sets no error drawable.
     */
    public static void displayDetailImage(Uri url, ImageView img) {
        try {
            Glide.with(img.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.no_image).skipMemoryCache(false))
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DiskCacheStrategy.ALL stores both the downloaded source and the decoded result, so later
     * loads of the same path at other sizes can skip the network.
     */
    public static void displayProdDetailImage(String path, ImageView mImageView) {
        try {
            Glide.with(mImageView.getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.product_no_image).error(R.mipmap.icon_error)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false))
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The first attempt trades quality and caching for memory. It decodes as RGB_565, keeps the
     * bitmap out of the memory cache and caches on disk only. No try/catch is used here.
     */
    public static void displayBigImage(final String url, final ImageView imageView) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.product_no_image)
                                .error(R.mipmap.icon_error)
                                .skipMemoryCache(true)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // 以Bitmap加载失败时改用普通方式重新加载
                        // Posted: Glide refuses a new load on this view while it runs this callback
                        imageView.post(() -> Glide.with(imageView.getContext())
                                .load(url)
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.product_no_image).error(R.mipmap.icon_error)
                                        .skipMemoryCache(false)
                                )
                                .into(imageView));
                        // Returning false lets Glide still deliver the error drawable to the
                        // original target; the posted retry request then replaces that request on
                        // the same view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false lets Glide set the bitmap on the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * No placeholder or error drawable, so a failed load leaves the view as it was.
     */
    public static void displayQRCodeImage(String path, ImageView mImageView) {
        try {
            Glide.with(mImageView.getContext())
                    .load(path)
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The byte array holds encoded image data, which Glide decodes.
     */
    public static void displayUploadImage(byte[] path, ImageView avatar) {
        try {
            Glide.with(avatar.getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.no_image).skipMemoryCache(false))
                    .into(avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displaySplashImage(String url, ImageView splashView) {
        // No try/catch and no placeholder, so the view keeps its current content until the image
        // arrives.
        Glide.with(splashView.getContext())
                .load(url)
                .apply(new RequestOptions().skipMemoryCache(false))
                .into(splashView);
    }

    /**
     * Every helper is static, so this instance holds no state of its own.
     */
    public static GlideLoadUtil getInstance() {


        if (instance == null) {
            instance = new GlideLoadUtil();
        }
        return instance;
    }
}
