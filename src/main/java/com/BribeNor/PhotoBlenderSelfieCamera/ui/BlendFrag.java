/*
 * Composes a picture from one background and one or more draggable foreground images, then saves
 * it and passes it on to OverlayFrag. The first foreground comes from the "path" argument and
 * later ones come from the gallery; setImage uses pickingBackground to decide whether a picked
 * file becomes the background or a new foreground view. Each foreground view keeps its unmodified
 * bitmap as its tag, and the sliders always redraw from that tag, so effects never stack. After
 * frameLayout's first layout its size is stored in containerSize, which fitFrameToImage needs to
 * shape the frame to the background's aspect ratio.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.adapter.BackgroundAdapter;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.IOException;

import o1.DragTouchListener;
import util.OnItemSelectedListener;
import util.ImageUtils;
import utils.ImageHelper;

public class BlendFrag   extends Fragment {





    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.imgBg)
    ImageView imgBg;

    @BindView(R.id.contImgFg)
    FrameLayout contImgFg;

    @BindView(R.id.imgFg)
    ImageView imgFg;

    @BindView(R.id.bottomTools)
    View bottomTools;

    @BindView(R.id.rvBg)
    RecyclerView rvBg;

    @BindView(R.id.contBG)
    View contBG;

    @BindView(R.id.contBlend)
    View contBlend;

    @BindView(R.id.sbAlpha)
    SeekBar sbAlpha;
    @BindView(R.id.sbCornerAlpha)
    SeekBar sbCornerAlpha;
    @BindView(R.id.sbBGAlpha)
    SeekBar sbBGAlpha;

    /**
     * Drawable used as the background whenever backgroundBitmap is null.
     */
    private int backgroundResId ;
    /**
     * Background picked from the gallery. It takes precedence over backgroundResId and is recycled
     * when it is replaced.
     */
    public Bitmap backgroundBitmap;


    private ImageHelper imagePicker;
    private ImageUtils bitmapLoader;
    /**
     * Set before the gallery opens: true when the background list asked for a photo, false for the
     * photo button. setImage reads it to route the picked file.
     */
    public boolean pickingBackground;
    /**
     * Size of frameLayout after its first layout. It is null until then, and fitFrameToImage
     * cannot work before it is set.
     */
    private Point containerSize;
    /**
     * The foreground view that the sliders, delete and blend act on. It changes when a view is
     * touched or added, and is cleared on delete.
     */
    private ImageView selectedView;


    private String imagePath;
    private int colorPickerDialogId = 0;

    private DragTouchListener.OnViewSelectedListener viewSelectListener = new DragTouchListener.OnViewSelectedListener() {
        @Override
        public void onViewSelected(View v) {
            selectedView = (ImageView) v;
        }
    };




    public ColorPickerDialogListener colorChangeListener = new ColorPickerDialogListener() {

        @Override
        public void onDialogDismissed(int dialogId) {

        }

        @Override
        public void onColorSelected(int dialogId, int color) {
            // Clearing the image resource lets the chosen color show in place of the drawable or
            // bitmap.
            imgBg.setImageResource(0);
            imgBg.setBackgroundColor(color);

        }
    };
    /**
     * Returns only the argument Bundle, not a fragment. onCreate reads "path" back from it.
     */
    public static Bundle argsWithPath(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        return args;
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            applyBlendAlpha(seekBar, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @OnClick
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.bPhoto: {
                pickingBackground = false;
                imagePicker.openGallery(getActivity());
                break;
            }
            case R.id.bBg: {
                bottomTools.setVisibility(View.GONE);
                contBG.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.bDelete: {
                deleteSelected();
                break;
            }
            case R.id.closeContBG: {
                contBG.setVisibility(View.GONE);
                bottomTools.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.bBlend: {
                if (selectedView == null) {
                    Toast.makeText(getActivity(), R.string.selectImageFirst, Toast.LENGTH_SHORT).show();
                    break;
                }
                bottomTools.setVisibility(View.GONE);
                contBlend.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.closeContBlend: {
                contBlend.setVisibility(View.GONE);
                bottomTools.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.ivReset: {
                resetBlend();
                break;
            }


        }
    }

    private void resetBlend() {
        // The slider listener reapplies each effect.
        sbAlpha.setProgress(30);
        sbCornerAlpha.setProgress(30);
        sbBGAlpha.setProgress(20);
    }

    /**
     * Turns a slider's progress into an effect. sbAlpha sets the selected view's alpha to
     * (progress + 3) * 2 / 100, so 30 gives 0.66. sbCornerAlpha fades the edges of the tag bitmap
     * by (progress + 1) * 5 pixels, so 30 gives 155. sbBGAlpha sets the background's alpha to
     * (progress + 21) * 2 / 100, so 20 gives 0.82.
     */
    private void applyBlendAlpha(SeekBar seekBar, int progress) {
        progress++;
        if (seekBar == sbAlpha) {
            if (selectedView == null) return;
            progress += 2;
            selectedView.setAlpha(progress*2 / 100F);
            return;
        }
        if (seekBar == sbCornerAlpha) {
            if (selectedView == null) return;
            // Starts from the tag bitmap rather than the one on screen, so moving the slider
            // replaces the fade instead of adding to it.
            Bitmap cornered = roundCorners((Bitmap)selectedView.getTag(), progress*5);
            selectedView.setImageBitmap(cornered);
            return;
        }
        if (seekBar == sbBGAlpha) {
            progress+=20;
            imgBg.setAlpha(progress*2 / 100F);
            return;
        }

    }

    /**
     * A gallery background wins over the drawable; in either case the frame is then resized to
     * match its shape.
     */
    private void updateBackground() {
        if (backgroundBitmap != null) {
            imgBg.setImageBitmap(backgroundBitmap);
        } else {
            imgBg.setImageResource(backgroundResId);
            imgBg.setBackgroundColor(Color.TRANSPARENT);
        }
        fitFrameToImage();
    }

    /**
     * Runs its body once, after v's first global layout: the listener removes itself (using the
     * older method name below API 16) and then records v's size. If v is null or its observer is
     * no longer alive, nothing is registered and containerSize stays null.
     */
    private void waitForLayout(View v) {
        if (v == null) return;
        ViewTreeObserver vto = v.getViewTreeObserver();
        if (!vto.isAlive()) return;
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                containerSize = new Point(v.getWidth(), v.getHeight());


                // The initial slider values first take effect here, once the views have a size.
                // The order is foreground effects, then background alpha, then updateBackground,
                // which needs containerSize.
                reapplyEffects();
                applyBlendAlpha(sbBGAlpha, sbBGAlpha.getProgress());
                updateBackground();
            }
        });
    }

    /**
     * Resets the selected view to its tag bitmap and reapplies alpha and edge fade from the
     * current slider values. It does nothing when no view is selected or the view has no bitmap
     * yet.
     */
    private void reapplyEffects() {
        if (selectedView == null) return;
        if (selectedView.getTag() == null) return;
        selectedView.setImageBitmap((Bitmap)selectedView.getTag());
        this.applyBlendAlpha(sbAlpha, sbAlpha.getProgress());
        this.applyBlendAlpha(sbCornerAlpha, sbCornerAlpha.getProgress());
    }

    /**
     * The new view is centered, draggable and becomes the selection, so the next loaded bitmap and
     * any slider changes go to it.
     */
    private void addForegroundView() {
        // add a new ImageView to contImgFg
        ImageView iv = new ImageView(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        iv.setLayoutParams(lp);
        contImgFg.addView(iv);
        iv.setOnTouchListener(new DragTouchListener(viewSelectListener));
        selectedView = iv;
    }

    private void deleteSelected() {
        if (selectedView == null) {
            Toast.makeText(getActivity(), R.string.selectImageFirst, Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedView.getTag() != null && !((Bitmap)selectedView.getTag()).isRecycled())
            ((Bitmap)selectedView.getTag()).recycle();
        contImgFg.removeView(selectedView);
        selectedView = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imagePicker = ImageHelper.getInstance();
        this.bitmapLoader = ImageUtils.getInstance();
        backgroundResId = R.drawable.background1;
        // Requires arguments built by argsWithPath. "path" must match the key written there.
        imagePath = getArguments().getString("path");
    }

    /**
     * While a tool panel is open, this restores the toolbar and hides both panels. Only when the
     * toolbar is already visible does it call getParentFragmentManager().popBackStack().
     */
    public void showToolsOrExit() {
        if (bottomTools.getVisibility() != View.VISIBLE) {
            bottomTools.setVisibility(View.VISIBLE);
            contBG.setVisibility(View.GONE);
            contBlend.setVisibility(View.GONE);
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Renders frameLayout into a bitmap, writes it to a new temporary JPEG and opens OverlayFrag
     * with that path. This fragment's tag is used as the back-stack name, so Back returns here. If
     * the snapshot or the save returns null, or creating the file throws, no switch happens.
     */
    public void saveAndOverlay() {
        Bitmap bmp =  bitmapLoader.createBitmapFromView(frameLayout);
        fitFrameToImage();
        if (bmp != null) {
            try {
                File desFile = File.createTempFile("Img",".jpg");
                String path = bitmapLoader.saveBitmap(bmp, desFile.getPath());
                bmp.recycle();
                if (path != null)
                    ((BaseActivity)getActivity()).replaceFragmentWithAnim(OverlayFrag.class.getName(), getTag(), OverlayFrag.argsWithPath(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives a picked file path. For the background, the old bitmap is recycled, the new one
     * loaded and the frame refitted. For a foreground, a new view is added and selected, and the
     * loaded bitmap becomes its tag before the effects are applied.
     */
    public void setImage(String path) {
        if (pickingBackground) {
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
                backgroundBitmap.recycle();
            backgroundBitmap = bitmapLoader.loadBitmap(path, 2000, 2000);
            updateBackground();
        } else {
            addForegroundView();
            if (selectedView.getTag() != null && !((Bitmap)selectedView.getTag()).isRecycled())
                ((Bitmap)selectedView.getTag()).recycle();
            Bitmap fgBitmap = bitmapLoader.loadBitmap(path, 2000, 2000);
            selectedView.setTag(fgBitmap);
            reapplyEffects();
        }
    }


    // Scales the image size to fit the container, keeping the image's aspect ratio.
    public Point fitSize(Point container, Point image) {
        // Example: a 1080x1500 container with a 2000x1000 image gives ratio 2.0 and height 540, so
        // 1080x540. A 1000x2000 image gives ratio 0.5 and height 2160, which is over 1500, so
        // height becomes 1500 and width 750.
        float imageRatio = (float)image.x / image.y;
        float height = container.x / imageRatio;
        float width = container.x;
        if (height > container.y) {
            height = container.y;
            width = height * imageRatio;
        }
        return new Point((int)width, (int)height);
    }
    /**
     * Reads the background's pixel size, decoding the drawable just for that when there is no
     * bitmap, then sets frameLayout to the fitted size.
     */
    private void fitFrameToImage() {
        int bwidth, bheight;
        if (backgroundBitmap != null) {
            bwidth = backgroundBitmap.getWidth();
            bheight = backgroundBitmap.getHeight();
        } else {
            Bitmap bmp = bitmapLoader.decodeResource(getResources(), backgroundResId);
            bwidth = bmp.getWidth();
            bheight = bmp.getHeight();
            bmp.recycle();
        }
        final Point finalSize = fitSize(containerSize, new Point(bwidth, bheight));
        frameLayout.getLayoutParams().width = finalSize.x;
        frameLayout.getLayoutParams().height = finalSize.y;
        frameLayout.setLayoutParams(frameLayout.getLayoutParams());
    }

    // Draws the bitmap, 100px smaller, through a blurred white mask so its edges fade out.
    public Bitmap roundCorners(Bitmap bitmap, float pixels) {
        Bitmap output = null;
        // A bitmap of 100 px or less on a side is returned as it is, unfaded. Example:
        // 1000x800 with pixels 155 gives a 900x700 output, an inset of 77, and a white rect
        // (77,77)-(823,623) blurred by 77.5.
        if (bitmap.getWidth() <= 100 || bitmap.getHeight() <= 100) return bitmap;
        int width = bitmap.getWidth()-100 ;
        output = Bitmap.createBitmap(width, bitmap.getHeight()-100,Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        // The blur radius and the inset are both pixels / 2, so the mask's soft edge falls within
        // the output's border band.
        paint.setMaskFilter(new BlurMaskFilter(pixels/2, BlurMaskFilter.Blur.NORMAL));
        int distance = (int) (pixels/2)  ;
        System.out.println(pixels);
        Rect rect = new Rect(distance, distance,  width-distance, bitmap.getHeight()-100-distance);
        RectF rectF = new RectF(rect);
        canvas.drawRect(rect, paint);
        // SRC_IN keeps the bitmap's pixels only where the mask is already drawn, weighted by its
        // alpha; this is what fades the edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Source and destination are the same rect, so the picture is copied unscaled from the
        // bitmap's top-left area. Nothing past width - 100 - pixels / 2 or height - 100 - pixels /
        // 2 of the source is drawn.
        canvas.drawBitmap(bitmap, rect, rect, paint);



        return output;
    }

    /**
     * Loads the "path" image as imgFg's tag and selects imgFg as the first foreground. imgFg shows
     * nothing until the layout listener's reapplyEffects draws it from the tag.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bitmap bmp = bitmapLoader.loadBitmap(imagePath, 2000, 2000);
        imgFg.setTag(bmp);
        selectedView = imgFg;
        selectedView.setOnTouchListener(new DragTouchListener(viewSelectListener));
        // setup rvBg
        rvBg.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvBg.setAdapter(new BackgroundAdapter(getActivity(), new OnItemSelectedListener() {

            @Override
            public void onItemSelected(Object data) {
                // Items carry Integer ids. A drawable item clears backgroundBitmap so that
                // updateBackground and fitFrameToImage use the new resource.
                int resId = (Integer)data;
                // -1 opens the color picker, 0 picks a photo, anything else is a drawable
                if (resId == -1) openColorPicker();
                else {
                    if (resId == 0) {
                        pickingBackground = true;
                        imagePicker.openGallery(getActivity());
                    } else {
                        backgroundBitmap = null;
                        backgroundResId = resId;
                        imgBg.setImageResource(resId);
                        imgBg.setBackgroundColor(Color.TRANSPARENT);
                        fitFrameToImage();
                    }
                }
            }
        }));
        // Progress is set before the listeners are attached, so these values do not trigger
        // applyBlendAlpha. waitForLayout applies them after layout.
        sbAlpha.setProgress(30);
        sbCornerAlpha.setProgress(30);
        sbBGAlpha.setProgress(20);
        sbAlpha.setOnSeekBarChangeListener(seekBarListener);
        sbCornerAlpha.setOnSeekBarChangeListener(seekBarListener);
        sbBGAlpha.setOnSeekBarChangeListener(seekBarListener);
        waitForLayout(frameLayout);

    }

    /**
     * Opens a custom color dialog with id colorPickerDialogId and starting color 0xFF00FFFF,
     * without presets or an alpha slider.
     */
    private void openColorPicker() {

        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setDialogId(colorPickerDialogId)
                .setColor(0xFF00FFFF)
                .setShowAlphaSlider(false)
                .show(getActivity());

    }

    /**
     * Sets up the host's toolbar before inflating: title, back arrow, done button shown, home
     * button hidden. The host must be a MainActivity or the cast fails. It then binds the views,
     * which the rest of the class relies on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).showTitle(R.string.app_name);
        ((BaseActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity)getActivity()).getSupportActionBar().show();
        ((MainActivity)getActivity()).setDoneButton(true, R.mipmap.done);
        ((MainActivity)getActivity()).setHomeButtonVisible(false);
        View v = inflater.inflate(R.layout.frag_blend, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
}
