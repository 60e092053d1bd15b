/*
 * Enlarges an ImageButton's drawable from its on-screen spot to fill the activity's content frame
 * by animating a full-size ImageView copy laid over the layout, then shrinks the copy back to that
 * spot when it is tapped. zoomIn plays the same enlargement once more after a zoom-in that ran to
 * its end. zoomInWithBackdrop instead puts a dim layer behind the copy, and after a completed
 * shrink it removes both and passes the button to BitmapSetter. Each start and each tap first
 * cancels runningAnimator, the one animation tracked across calls. In backdrop mode,
 * setBitmapSetter must be called before the shrink ends or is cancelled, since both callbacks call
 * it.
 */
package com.elviren.bean.widegt.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.ContentFrameLayout;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elviren.bean.R;

public final class ImageZoomHelper {

    private Activity activity ;
    /**
     * The overlay copy made by the most recent zoom; listeners read it through this field, so they
     * act on the newest copy.
     */
    private ImageView animImage ;
    /**
     * The zoom-in or shrink currently tracked; it is null once that animation ends or is
     * cancelled, and each new zoom or tap cancels it.
     */
    private Animator runningAnimator;
    public AnimatorSet zoomInSet , zoomBackSet ;
    public BitmapSetter bitmapSetter ;
    /**
     * Black layer behind the copy in backdrop mode, replaced by each backdrop zoom.
     */
    LinearLayout dimLayer ;

    public ImageZoomHelper(Activity activity) {
        this.activity = activity ;
    }

    public void zoomIn(View view , long duration){
        this.startZoomIn(view , activity , duration);
    }

    public void zoomInWithBackdrop (View view , long duration) {
        this.startZoomInWithBackdrop (view , activity , duration);
    }

    /**
     * Both rectangles are moved into the content frame's coordinates, and the start rectangle is
     * stretched to the frame's aspect ratio. The copy is then scaled from its top-left corner
     * between the two. sourceView must be an ImageButton and the content view a
     * ContentFrameLayout, or the casts throw.
     */
    private void startZoomIn(final View sourceView, final Activity activity , long duration) {
        // A zoom or shrink that is still running is cancelled first, and its cancel listener hides
        // its copy.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }

        final ContentFrameLayout contentView = activity.findViewById(android.R.id.content);
        animImage = new ImageView(sourceView.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        animImage.setLayoutParams(layoutParams);
        //初始化图
        animImage.setImageDrawable(((ImageButton)sourceView).getDrawable());
        animImage.setVisibility(View.GONE);
        // Each call adds a new copy to the content view, and it stays hidden until the zoom-in
        // begins.
        contentView.addView(animImage);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point(); //Container 的偏移位置大小

        sourceView.getGlobalVisibleRect(startBounds); // 图片所处区域大小 (全局坐标)

        contentView.getGlobalVisibleRect(finalBounds, globalOffset); //容器区域大小,包括该容器左上角的点相对于容器外的偏移大小,

        startBounds.offset(-globalOffset.x, -globalOffset.y); //然后偏移容器左上角的相对点,使得startBounds的left和top值推到了偏移大小的负点

        finalBounds.offset(-globalOffset.x, -globalOffset.y); //目标大小, right和bottom 就是自身控件的right值和bottom值

        float startScale;
        //以初始图长宽比例来计算缩放的比例
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // Extend start bounds horizontally
            startScale = (float) startBounds.height() / finalBounds.height();
            // Example: a 100x200 button in a 1080x1920 frame has ratio 0.5, below 0.5625, so
            // startScale is 200/1920, about 0.104, and startWidth is about 112.5. Each side then
            // moves out by 6.25, and the compound assignments cast the sums back to int,
            // truncating the fraction.
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -=  deltaWidth ;
            startBounds.right += deltaWidth ;
        } else {
            // Extend start bounds vertically
            startScale = (float) startBounds.width() / finalBounds.width();
            // Example: a 200x100 button in a 1080x1920 frame has ratio 2, not below 0.5625, so
            // startScale is 200/1080, about 0.185. startHeight is about 355.6, so top and bottom
            // each move out by about 127.8 before truncation.
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -=  deltaHeight ;
            startBounds.bottom += deltaHeight ;
        }

        // 偏移的左上角
        animImage.setPivotX(0F);
        // With a top-left pivot, X and Y place the scaled copy's corner, so X = startBounds.left
        // at startScale covers exactly the stretched start rectangle.
        animImage.setPivotY(0F);

        // 放大结束后再播放一次的动画
        zoomBackSet = new AnimatorSet();
        zoomBackSet.setDuration(duration);
        // Same four properties and values as the zoom-in below, but driven by ZoomInterpolator;
        // only the zoom-in's end listener starts it.
        zoomBackSet.play(
                ObjectAnimator.ofFloat(animImage, View.X, startBounds.left, finalBounds.left)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.Y, startBounds.top, finalBounds.top)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_X, startScale, 1f)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_Y, startScale, 1f)
        );
        zoomBackSet.setInterpolator(new ZoomInterpolator() );
        // Kept apart from the field, which a later zoom replaces while this replay may still run.
        final ImageView replayImage = animImage;
        zoomBackSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                replayImage.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                replayImage.setVisibility(View.GONE);
            }
        });
        // The visible enlargement: X, Y and both scales move together from the start rectangle to
        // the full frame over duration.
        zoomInSet = new AnimatorSet();
        zoomInSet.setDuration(duration);
        zoomInSet.play(
                ObjectAnimator.ofFloat(animImage, View.X, startBounds.left, finalBounds.left)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.Y, startBounds.top, finalBounds.top)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_X, startScale, 1f)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_Y, startScale, 1f)
        );
        zoomInSet.setInterpolator(new DecelerateInterpolator());
        zoomInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // zoomBackSet is never stored in runningAnimator, so neither a click nor a new
                // zoom cancels it. A cancel also ends the set, but has already cleared
                // runningAnimator, so only a zoom-in that ran to its end is replayed.
                if (runningAnimator == animation) zoomBackSet.start();
                runningAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                runningAnimator = null;
                animImage.setVisibility(View.GONE);
            }
        });
        zoomInSet.start();
        // Recorded after start(), so the end listener's identity check matches this set when it
        // finishes.
        runningAnimator = zoomInSet;

        final float startScaleFinal = startScale;

        // Tapping the copy shrinks it back over the source; each zoom makes a new copy, so each
        // zoom sets its own listener.
        animImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                // The cancel above hides the copy, and the reverse below plays on it.
                animImage.setVisibility(View.VISIBLE);

                animImage.setBackgroundColor(Color.TRANSPARENT); // 点击后释放透明背景图

                AnimatorSet set = new AnimatorSet();
                // With one value per property, each animator starts from the property's current
                // value, so a tap in mid-zoom shrinks from wherever the copy stands. No duration
                // is set, so the animators keep their default.
                set.play(ObjectAnimator.ofFloat(animImage, View.X, startBounds.left))
                        .with(ObjectAnimator.ofFloat(animImage, View.Y, startBounds.top))
                        .with(ObjectAnimator.ofFloat(animImage, View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator.ofFloat(animImage, View.SCALE_Y, startScaleFinal));
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sourceView.setAlpha(1f); // 恢复源图
                        animImage.setVisibility(View.GONE);
                        // Whatever runningAnimator holds is cancelled and then cleared, leaving
                        // nothing tracked for the next zoom or tap.
                        if (runningAnimator != null) {
                            runningAnimator.cancel();
                        }
                        runningAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A shrink cancelled by a later tap or zoom also restores the source's
                        // alpha and hides the copy.
                        sourceView.setAlpha(1f); // 恢复源图
                        animImage.setVisibility(View.GONE);
                        runningAnimator = null;
                    }
                });
                set.start();
                runningAnimator = set;
            }
        });

    }

    /**
     * Same bounds and scale arithmetic as startZoomIn, but the copy sits in a full-frame container
     * above a dim layer. There is no replay, and the shrink passes the button to bitmapSetter.
     */
    private void startZoomInWithBackdrop(final View sourceView, final Activity activity , long duration) {

        if (runningAnimator != null) {
            runningAnimator.cancel();
        }

        final ContentFrameLayout contentView = activity.findViewById(android.R.id.content);
        FrameLayout imageContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Black at 0.7 alpha, visible as soon as the container is added, while the copy waits for
        // the zoom-in to begin.
        dimLayer = new LinearLayout(activity);
        LinearLayout.LayoutParams dimLayerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dimLayer.setLayoutParams(dimLayerParams);
        dimLayer.setBackgroundResource(R.color.black);
        dimLayer.setAlpha(0.7f);

        animImage = new ImageView(sourceView.getContext());
        FrameLayout.LayoutParams imageParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        animImage.setLayoutParams(imageParams);
        //初始化图
        animImage.setImageDrawable(((ImageButton)sourceView).getDrawable());
        animImage.setVisibility(View.GONE);

        imageContainer.setLayoutParams(layoutParams);
        // Added before the copy, so the copy draws above the dim layer.
        imageContainer.addView(dimLayer);
        imageContainer.addView(animImage);
        contentView.addView(imageContainer);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point(); //Container 的偏移位置大小

        sourceView.getGlobalVisibleRect(startBounds); // 图片所处区域大小 (全局坐标)

        contentView.getGlobalVisibleRect(finalBounds, globalOffset); //容器区域大小,包括该容器左上角的点相对于容器外的偏移大小,

        startBounds.offset(-globalOffset.x, -globalOffset.y); //然后偏移容器左上角的相对点,使得startBounds的left和top值推到了偏移大小的负点

        finalBounds.offset(-globalOffset.x, -globalOffset.y); //目标大小, right和bottom 就是自身控件的right值和bottom值

        float startScale;

        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // Extend start bounds horizontally
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -=  deltaWidth ;
            startBounds.right += deltaWidth ;
        } else {
            // Extend start bounds vertically
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -=  deltaHeight ;
            startBounds.bottom += deltaHeight ;
        }

        // 偏移的左上角
        animImage.setPivotX(0F);
        animImage.setPivotY(0F);

        zoomInSet = new AnimatorSet();
        zoomInSet.setDuration(duration);
        zoomInSet.play(
                ObjectAnimator.ofFloat(animImage, View.X, startBounds.left, finalBounds.left)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.Y, startBounds.top, finalBounds.top)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_X, startScale, 1f)
        ).with(
                ObjectAnimator.ofFloat(animImage, View.SCALE_Y, startScale, 1f)
        );
        zoomInSet.setInterpolator(new DecelerateInterpolator());
        zoomInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A completed zoom-in here only clears the tracker, so the enlarged copy stays
                // over the dim layer until it is tapped.
                runningAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                runningAnimator = null;
                animImage.setVisibility(View.GONE);
            }
        });
        zoomInSet.start();
        runningAnimator = zoomInSet;

        final float startScaleFinal = startScale;

        animImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a running zoom-in hides the copy through its cancel listener; the dim
                // layer stays visible.
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                // The cancel above hides the copy, and the reverse below plays on it.
                animImage.setVisibility(View.VISIBLE);

                animImage.setBackgroundColor(Color.TRANSPARENT); // 点击后释放透明背景图

                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(animImage, View.X, startBounds.left))
                        .with(ObjectAnimator.ofFloat(animImage, View.Y, startBounds.top))
                        .with(ObjectAnimator.ofFloat(animImage, View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator.ofFloat(animImage, View.SCALE_Y, startScaleFinal));
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sourceView.setAlpha(1f); // 恢复源图
                        ((ImageButton) sourceView).setImageResource(R.mipmap.ic_launcher);
                        bitmapSetter.setBitmap(sourceView , activity);
                        // The dim layer and the copy are hidden, and their container leaves the
                        // content view.
                        dimLayer.setVisibility(View.GONE);
                        animImage.setVisibility(View.GONE);
                        // imageContainer is captured from this call, so each shrink removes its
                        // own container even if a later zoom built another.
                        contentView.removeView(imageContainer);
                        if (runningAnimator != null) {
                            runningAnimator.cancel();
                        }
                        runningAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled shrink calls bitmapSetter without first setting the launcher
                        // icon, switches the button to FIT_XY, and leaves the container attached
                        // with both children hidden.
                        sourceView.setAlpha(1f); // 恢复源图
                        bitmapSetter.setBitmap(sourceView , activity);
                        dimLayer.setVisibility(View.GONE);
                        animImage.setVisibility(View.GONE);
                        ((ImageButton) sourceView).setScaleType(ImageView.ScaleType.FIT_XY);
                        runningAnimator = null;
                    }
                });
                set.start();
                runningAnimator = set;
            }
        });

    }


    // 设置图片
    public interface BitmapSetter {
        /**
         * Receives the source view and the activity once a backdrop shrink ends or is cancelled;
         * when it ends, the source already shows the launcher icon.
         */
        void setBitmap(View sourceView ,  Activity activity);
    }

    /**
     * Replaces the callback for every later backdrop shrink, including ones already started, since
     * their listeners read the field.
     */
    public void setBitmapSetter(BitmapSetter b) {
        bitmapSetter = b;
    }


}
