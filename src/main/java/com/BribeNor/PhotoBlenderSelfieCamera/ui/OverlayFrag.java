/*
 * Lets the user blend a photo: a base bitmap in imgBg, a faint overlay image in imgFg, optional
 * colour filters from the photofilters library, and any number of stickers, then saves the
 * composed frame as a file. onCreate loads the bitmap from the arguments. onViewCreated wires the
 * overlay, sticker and filter pickers and waits for the first layout to size frameLayout to the
 * photo's aspect ratio. addOverlay stacks StickerViews inside that frame, tracks them in
 * overlayViews and keeps the one last put in edit mode in activeOverlay. onBackPressed and
 * saveResult are the public entry points that walk the panels back and export the frame.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.adapter.FilterAdapter;
import com.BribeNor.PhotoBlenderSelfieCamera.adapter.OverlayAdapter;
import com.BribeNor.PhotoBlenderSelfieCamera.adapter.StickerAdapter;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.zomato.photofilters.SampleFilters;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

import model.FilterItem;

import sticker.StickerView;

import util.AppUtils;
import util.ImageUtils;
import util.OnItemSelectedListener;

public class OverlayFrag extends Fragment {


    //tools
    private ImageUtils imageUtils;
    private AppUtils appUtils;

    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgFg)
    ImageView imgFg;

    @BindView(R.id.bottomTools)
    View bottomTools;

    @BindView(R.id.rvBg)
    RecyclerView rvOverlay, rvStickers;
    /**
     * Resource id of the overlay last picked in rvOverlay, which imgFg then shows.
     */
    private int overlayResId;

    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;

    /**
     * Filter last applied, null for the plain first item; compared by reference so picking the
     * same filter again does no work.
     */
    private Filter currentFilter;

    @BindView(R.id.contBG)
    View contBG, contFilter;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Stickers in the order tracked here, the newest or most recently raised last.
     */
    private ArrayList<View> overlayViews;

    /**
     * Sticker currently in edit mode, or null when none is.
     */
    private StickerView activeOverlay;

    /**
     * Measured size of frameLayout after its first layout; fitFrameToBitmap reads it, so it must
     * be set before that call.
     */
    private Point frameSize;

    /**
     * baseBitmap is the unfiltered source; filteredBitmap is a copy of it with the current filter
     * applied, replaced and the old one recycled on each filter change.
     */
    private Bitmap baseBitmap, filteredBitmap;

    /**
     * Builds the arguments that onCreate reads back; the key "path" must match that lookup.
     */
    public static Bundle argsWithPath(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appUtils = AppUtils.getInstance();
        imageUtils = ImageUtils.getInstance();

        // A "path" argument wins over a "bitmap" one; when neither key is present baseBitmap stays
        // null.
        if (getArguments() != null && getArguments().containsKey("path")) {
            String path = getArguments().getString("path");
            // The bitmap is loaded through imageUtils with 2000 by 2000 passed as the size
            // limits.
            baseBitmap = imageUtils.loadBitmap(path, 2000, 2000);
        } else if (getArguments() != null && getArguments().containsKey("bitmap")) {
            baseBitmap = getArguments().getParcelable("bitmap");
        }

        overlayViews = new ArrayList<>();
    }

    /**
     * Sets up the shared action bar for this screen (title, back arrow, save icon as the done
     * button) before inflating; the casts require the host activity to be both a BaseActivity and
     * a MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).showTitle(R.string.photo_overlay);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((MainActivity) getActivity()).setDoneButton(true, R.mipmap.save);
        ((MainActivity) getActivity()).setHomeButtonVisible(false);
        View view = inflater.inflate(R.layout.frag_overlay, container, false);

        // Binding must happen here, before onViewCreated reads the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Takes the previous sticker out of edit mode before putting the new one in; passing null only
     * clears edit mode, as saveResult and a tap on the frame do.
     */
    private void setActiveOverlay(StickerView activeOverlay) {
        if (this.activeOverlay != null) {
            this.activeOverlay.setInEdit(false);
        }

        this.activeOverlay = activeOverlay;
        if (this.activeOverlay != null) {
            this.activeOverlay.setInEdit(true);
        }
    }

    /**
     * Defers sizing until the view has been measured, since its width and height are 0 before the
     * first layout pass.
     */
    private void waitForLayout(final View view) {
        if (view == null) {
            return;
        }

        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeGlobalOnLayoutListener is the older name of the same call, used below
                    // API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself so the frame is fitted only once; resizing
                        // frameLayout triggers another layout, which would otherwise call it
                        // again.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    frameSize = new Point(view.getWidth(), view.getHeight());
                    fitFrameToBitmap(baseBitmap);
                }
            });
        }
    }

    /**
     * Sets frameLayout to the largest size with the bitmap's aspect ratio that fits in frameSize,
     * so the composed output keeps the photo's proportions.
     */
    private void fitFrameToBitmap(Bitmap bitmap) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        Point newSize = fitSize(new Point(originalWidth, originalHeight), frameSize);

        frameLayout.getLayoutParams().width = newSize.x;
        frameLayout.getLayoutParams().height = newSize.y;
        // Handing the params back is what makes the view request a new layout with the new width
        // and height.
        frameLayout.setLayoutParams(frameLayout.getLayoutParams());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvOverlay.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        OverlayAdapter adapter = new OverlayAdapter(getActivity(), new OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object o) {
                // The overlay adapter passes the drawable resource id as an Integer.
                overlayResId = (Integer) o;
                imgFg.setImageResource(overlayResId);
            }
        });
        rvOverlay.setAdapter(adapter);

        // Stickers are shown three per row.
        rvStickers.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        StickerAdapter stickerAdapter = new StickerAdapter(getActivity(), stickerCallback);
        rvStickers.setAdapter(stickerAdapter);

        ArrayList<FilterItem> arrayList = new ArrayList<>();
        // The first item has a null filter and restores the unfiltered photo.
        arrayList.add(new FilterItem(null, R.mipmap.filter0));
        arrayList.add(new FilterItem(SampleFilters.getStarLitFilter(), R.mipmap.filter1));
        arrayList.add(new FilterItem(SampleFilters.getBlueMessFilter(), R.mipmap.filter2));
        arrayList.add(new FilterItem(SampleFilters.getAweStruckVibeFilter(), R.mipmap.filter3));
        arrayList.add(new FilterItem(SampleFilters.getLimeStutterFilter(), R.mipmap.filter4));
        arrayList.add(new FilterItem(SampleFilters.getNightWhisperFilter(), R.mipmap.filter5));

        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter filterAdapter = new FilterAdapter(getActivity(), arrayList, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object o) {
                final FilterItem item = (FilterItem) o;
                // Picking the same item twice does nothing; since currentFilter starts null,
                // tapping the first item before any other also does not redraw.
                if (item.filter == currentFilter) {
                    return;
                }

                currentFilter = item.filter;

                // The previous filtered copy is recycled first so only one filtered bitmap is held
                // at a time; imgBg gets the new one below.
                if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                    filteredBitmap.recycle();
                    filteredBitmap = null;
                }

                // Each filter starts from a fresh mutable copy of baseBitmap, so filters never
                // stack on one another and the source stays untouched.
                filteredBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);
                if (item.filter != null) {
                    filteredBitmap = item.filter.processFilter(filteredBitmap);
                }
                imgBg.setImageBitmap(filteredBitmap);
            }
        });
        rvFilters.setAdapter(filterAdapter);

        // Starts with the unfiltered photo and the overlay at 25% opacity.
        imgBg.setImageBitmap(baseBitmap);
        imgFg.setAlpha(0.25f);
        // frameLayout has no size yet at this point, so fitting waits for its first layout.
        waitForLayout(frameLayout);
    }

    /**
     * Picking a sticker closes the grid and adds that sticker to the frame.
     */
    private OnItemSelectedListener stickerCallback = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object o) {
            rvStickers.setVisibility(View.GONE);
            int res = (int) o;
            addOverlay(res);
        }
    };

    /**
     * Adds a sticker filling frameLayout, appends it to overlayViews and makes it the one in edit
     * mode; the listener keeps overlayViews in step with the sticker's own actions.
     */
    public void addOverlay(int resId) {
        final StickerView overlay = new StickerView(getActivity());
        overlay.setImageResource(resId);
        overlay.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onTop(StickerView topOverlay) {
                // Moves the raised sticker to the end of overlayViews, leaving one already last
                // alone; only the list order changes here. Example: [A, B, C] with A raised gives
                // [B, C, A].
                int position = overlayViews.indexOf(topOverlay);
                if (position == overlayViews.size() - 1) {
                    return;
                }

                StickerView movedOverlay = (StickerView) overlayViews.remove(position);
                overlayViews.add(overlayViews.size(), movedOverlay);
            }

            @Override
            public void onDeleteClick() {
                overlayViews.remove(overlay);
                frameLayout.removeView(overlay);
            }

            @Override
            public void onEdit(StickerView nextOverlay) {
                // Same switch as setActiveOverlay: the old sticker leaves edit mode, the tapped
                // one enters it.
                if (activeOverlay != null) {
                    activeOverlay.setInEdit(false);
                }

                activeOverlay = nextOverlay;
                activeOverlay.setInEdit(true);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(overlay, params);
        overlayViews.add(overlay);
        setActiveOverlay(overlay);
    }


    /**
     * Fits size into container keeping its aspect ratio: fill the width first, and if that is too
     * tall, fill the height instead. Example: 2000x1500 in 1080x1200 gives ratio 1.33, width 1080,
     * height 810, which fits; 1000x2000 there gives height 2160, too tall, so height 1200 and
     * width 600. Results are truncated to whole pixels.
     */
    public Point fitSize(Point size, Point container) {
        float w = size.x, h = size.y;
        float originRatio = w / h;
        float newW = container.x;
        float newH = newW / originRatio;

        if (newH > container.y) {
            newH = container.y;
            newW = newH * originRatio;
        }

        return new Point((int) newW, (int) newH);
    }

    /**
     * Steps back one level at a time: first closes the sticker grid, then closes an open overlay
     * or filter panel and restores the bottom tools, and only when neither is open pops this
     * fragment off the back stack.
     */
    public void onBackPressed() {
        if (rvStickers.getVisibility() == View.VISIBLE) {
            rvStickers.setVisibility(View.GONE);
        } else if (bottomTools.getVisibility() != View.VISIBLE) {
            bottomTools.setVisibility(View.VISIBLE);
            contBG.setVisibility(View.GONE);
            contFilter.setVisibility(View.GONE);
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Exports the frame by rendering it, saving the file, adding it to the gallery and opening
     * DoneFragment with the saved path. If the sticker grid is open, the call only closes it; if
     * rendering or saving gives null, it returns quietly.
     */
    public void saveResult() {
        if (rvStickers.getVisibility() == View.VISIBLE) {
            rvStickers.setVisibility(View.GONE);
            return;
        }

        // The active sticker leaves edit mode first so the frame is captured with no sticker in
        // edit mode.
        setActiveOverlay(null);

        Bitmap bitmap = imageUtils.createBitmapFromView(frameLayout);
        if (bitmap == null) {
            return;
        }

        String path = imageUtils.saveBitmap(bitmap, null);
        // The rendered bitmap is not needed once written, so it is recycled before the path is
        // even checked.
        bitmap.recycle();

        if (path == null) {
            return;
        }

        imageUtils.addToGallery(getActivity(), path);

        ((BaseActivity) getActivity()).startSubActivity(DoneFragment.class.getName(), DoneFragment.argsWithPath(path));
        ((BaseActivity) getActivity()).showInterstitialAd();
    }

    /**
     * Handles all clicks wired by the view binding: the overlay and filter buttons swap the bottom
     * tools for their panel, the sticker button opens the grid, both close buttons act like back,
     * and a tap on the frame takes the active sticker out of edit mode.
     */
    @OnClick
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.bOverlay:
                bottomTools.setVisibility(View.GONE);
                contBG.setVisibility(View.VISIBLE);
                break;
            case R.id.bFilter:
                bottomTools.setVisibility(View.GONE);
                contFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.bSticker:
                rvStickers.setVisibility(View.VISIBLE);
                break;
            case R.id.closeContBG:
            case R.id.closeContFilter:
                onBackPressed();
                break;
            case R.id.frameLayout:
                setActiveOverlay(null);
                break;
        }
    }
}
