/*
 * Shows one tab's range of sticker drawables in a grid and lets the user toggle which stickers are
 * selected. onViewCreated reads the tab position from the pager arguments, and fillSticker turns
 * it into a numeric range. fillSticker then starts fetchSticker, which builds the names "s<n>" in
 * the background and afterwards installs a StickerAdapter on the grid. Selection state lives in
 * InitialCropActivity's static sticker list and counter, so it is shared across tabs. A tap flips
 * the matching entry's flag, caps the total at 10, and reports the new count when the host is
 * OverlayActivity; the adapter reads the same list to color each cell.
 */
package com.sellara.me.photo.mixture.blender.camera.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sellara.R;
import com.sellara.me.photo.mixture.blender.camera.ui.InitialCropActivity;
import com.sellara.me.photo.mixture.blender.camera.ui.OverlayActivity;
import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Sticker extends Fragment {
    GridView gridView;
    StickerAdapter stickerAdapter;
    ArrayList<String> selectedStrings;
    /**
     * Inclusive bounds of the sticker numbers for this tab. fillSticker writes them and
     * fetchSticker reads them when it runs.
     */
    int end_pos = 0, start_pos = 0;
    /**
     * Names shown in the grid. The adapter keeps this same list object, so clearing or refilling
     * it changes the adapter's data too.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();

    public Fragment_Sticker() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab index from the pager item arguments decides which sticker range fillSticker
        // loads.
        int position = FragmentPagerItem.getPosition(getArguments());

        gridView = view.findViewById(R.id.gridView);
        fillSticker(position);
        selectedStrings = new ArrayList<>();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Linear search of the shared list for the entry whose name equals the tapped
                // cell's name. Only the first match is toggled, then the loop breaks; if no entry
                // matches, the tap changes nothing.
                for (int i = 0; i < InitialCropActivity.stickerArrayList.size(); i++) {
                    if (InitialCropActivity.stickerArrayList.get(i).getName().equals(stringArrayList.get(position))) {
                        if (InitialCropActivity.stickerArrayList.get(i).isSelected()) {
                            InitialCropActivity.stickerArrayList.get(i).setSelected(false);
                            // Decrementing on deselect keeps the shared counter equal to the
                            // number of selected entries across all tabs.
                            InitialCropActivity.stickerValue--;
                            if (getActivity() instanceof OverlayActivity) {
                                ((OverlayActivity) getActivity()).stickerCounting(String.valueOf(InitialCropActivity.stickerValue));
                            }
                            // Rebuilding the cells lets getView recolor the tapped sticker's
                            // background.
                            stickerAdapter.notifyDataSetChanged();
                        } else {
                            // The limit is checked only when selecting. At 10, new selections are
                            // refused with a toast, but deselecting still works.
                            if (InitialCropActivity.stickerValue == 10) {
                                Toast.makeText(getActivity(), "Can't select more than 10 sticker.", Toast.LENGTH_SHORT).show();
                            } else {
                                InitialCropActivity.stickerArrayList.get(i).setSelected(true);
                                InitialCropActivity.stickerValue++;
                                if (getActivity() instanceof OverlayActivity) {
                                    ((OverlayActivity) getActivity()).stickerCounting(String.valueOf(InitialCropActivity.stickerValue));
                                }
                                stickerAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    }

                }

            }
        });
    }

    // Each tab position maps to a range of sticker drawables named "s<number>".
    public void fillSticker(int position) {
        stringArrayList.clear();
        // Example: position 2 gives 106 to 169, which is 64 stickers named s106 through s169. A
        // position outside 0 to 9 leaves start_pos and end_pos at their previous values, which
        // start at 0 and 0.
        if (position == 0) {
            start_pos = 1;
            end_pos = 80;
        }
        if (position == 1) {
            start_pos = 81;
            end_pos = 105;
        }
        if (position == 2) {
            start_pos = 106;
            end_pos = 169;
        }
        if (position == 3) {
            start_pos = 170;
            end_pos = 234;
        }
        if (position == 4) {
            start_pos = 235;
            end_pos = 283;
        }
        if (position == 5) {
            start_pos = 284;
            end_pos = 307;
        }
        if (position == 6) {
            start_pos = 308;
            end_pos = 319;
        }
        if (position == 7) {
            start_pos = 320;
            end_pos = 339;
        }
        if (position == 8) {
            start_pos = 340;
            end_pos = 371;
        }
        if (position == 9) {
            start_pos = 372;
            end_pos = 391;
        }

        // The range fields must be set before execute, because the task reads them when it runs.
        new fetchSticker().execute();


    }

    public class fetchSticker extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The list is cleared on the main thread before the background step appends the new
            // names.
            stringArrayList.clear();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The bounds are inclusive, so position 0 yields 80 names, s1 through s80.
                for (int img = start_pos; img <= end_pos; img++) {
                    stringArrayList.add("s" + img);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter is created only after the list is filled and is given the activity as
            // its context.
            stickerAdapter = new StickerAdapter(getActivity(), stringArrayList);
            gridView.setAdapter(stickerAdapter);
            super.onPostExecute(aVoid);
        }
    }

    public class StickerAdapter extends BaseAdapter {

        ArrayList<String> stickers;
        LayoutInflater inflater;
        List<Integer> selectedPositions = new ArrayList<>();
        Context contxt;


        public StickerAdapter(Context c, ArrayList<String> stickers) {
            this.stickers = stickers;
            this.inflater = LayoutInflater.from(c);
            this.contxt = c;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh cell, and the holder only names the ImageView for the
            // duration of this call.
            View view = inflater.inflate(R.layout.adapter_sticker, parent, false);
            MyViewHolder holder = new MyViewHolder();
            holder.imageView = view.findViewById(R.id.sticker_img);

            // The entry whose name matches decides between the selected and the normal background
            // color. If no entry matches, the layout's own background is kept.
            for (int i = 0; i < InitialCropActivity.stickerArrayList.size(); i++) {
                if (InitialCropActivity.stickerArrayList.get(i).getName().equals(stickers.get(position))) {
                    if (InitialCropActivity.stickerArrayList.get(i).isSelected()) {
                        holder.imageView.setBackgroundResource(R.color.Sticker_Selected_Color);
                    } else {
                        holder.imageView.setBackgroundResource(R.color.Sticker_BG_Color);
                    }
                    // The drawable is found by name with getIdentifier in the app's package, and
                    // Glide loads that resource id into the cell.
                    Glide.with(getActivity()).load(getResources().getIdentifier(stickers.get(position), "drawable", getActivity().getPackageName())).into(holder.imageView);
                    return view;
                }
            }


            Glide.with(getActivity()).load(getResources().getIdentifier(stickers.get(position), "drawable", getActivity().getPackageName())).into(holder.imageView);
            return view;
        }


        private class MyViewHolder {
            ImageView imageView;
        }
    }
}
