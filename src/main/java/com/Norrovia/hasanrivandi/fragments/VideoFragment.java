/*
 * Fragment that shows one Category as a square image tile with its name and opens the ListOfVideo
 * activity for that category when tapped. newInstance stores the category in the arguments Bundle
 * under the key category; onCreateView inflates the layout, binds its views with ButterKnife and
 * reads the category back from that Bundle. The same key is used for the Intent extra handed to
 * ListOfVideo.
 */
package com.Norrovia.hasanrivandi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.activities.ListOfVideo;
import com.Norrovia.hasanrivandi.customviews.SquareImageView;
import com.Norrovia.hasanrivandi.entities.Category;
import com.squareup.picasso.Picasso;

public class VideoFragment extends Fragment {

    @BindView(R.id.image_category)
    SquareImageView image_category;
    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Only a default until initialViews replaces it with the category from the arguments.
     */
    private Category category = new Category();

    /**
     * Build instances here rather than through the constructor, because initialViews reads the
     * category from the arguments and cannot run without them.
     */
    public static VideoFragment newInstance(Category category) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dummy, container, false);
        initialViews(view);
        return view;
    }

    private void initialViews(View view) {
        // Binding must come first so image_category and txt_title are set before they are used
        // below.
        ButterKnife.bind(this, view);
        // Arguments are kept when the fragment is re-created, so reading them here restores the
        // category even after the field itself has been reset.
        category = (Category) getArguments().getSerializable("category");
        // A category without an icon keeps the placeholder, as Picasso refuses an empty path.
        Picasso.with(getActivity()).load(TextUtils.isEmpty(category.getIcon()) ? null : category.getIcon()).placeholder(R.drawable.place_holder).into(image_category);
        txt_title.setText(category.getName());
        // A tap anywhere on the tile opens the list screen, passing the same category under the
        // key category.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ListOfVideo.class);
            intent.putExtra("category", category);
            startActivity(intent);
        });
    }
}
