/*
 * Shows videos as a three-column grid inside the gallery pager. onCreateView requires a
 * RecyclerView with ID recyclerViewVideos under a FrameLayout root. onViewCreated gets the
 * activity-scoped MediaViewModel and starts VideoMediaEmitter at most once per view model, guarded
 * by its recording flag. It then launches VideosFragmentLaunch with the fragment, view model and
 * grid adapter on the view's lifecycle scope. The emitter keeps running across view recreation,
 * while the launched coroutine stops with each view.
 */
package com.milelia.security.presentation.gallery.all_media;

import androidx.viewbinding.ViewBindings;

import adapters.ItemListAdapter;

import app.camera.coroutines.CallbackFunction;

import app.gallery.lifecycle.VideosFragmentLaunch;

import app.recorder.jobs.VideoMediaEmitter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milelia.security.viewmodels.MediaViewModel;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import widgets.MediaGridBinding;
import com.milelia.security.R;

public final class GalleryVideosFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is usable only while the view exists.
     */
    public MediaGridBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_videos, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewVideos);
        // Fails at inflation time with the resource name of the missing list view.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerViewVideos);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        binding = new MediaGridBinding(root, recyclerView);
        return root;
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Cleared because the fragment can outlive its view.
        binding = null;
    }

    @Override
    public void onViewCreated( View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity host = requireActivity();
        // Shared with the records and secrets fragments through the activity scope; this fragment
        // owns the recording flag.
        MediaViewModel viewModel = new ViewModelProvider(host).get(MediaViewModel.class);
        // Start loading only once per shared view model
        if(!viewModel.recording){
            // Set before launching, so a view recreated while the same view model lives skips the
            // launch; the flag is not reset here.
            viewModel.recording = true;
            // viewModelScope keeps the emitter running across view recreation until the view model
            // is cleared.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new VideoMediaEmitter(viewModel, null));
        }

        ItemListAdapter adapter = new ItemListAdapter(new CallbackFunction(5,this),1);
        // throws if the fragment is not attached to a context
        requireContext();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerView.setAdapter(adapter);

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Cancelled with the view lifecycle, so each new view gets a fresh coroutine bound to its
        // own adapter.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new VideosFragmentLaunch(this,viewModel ,adapter, null));

    }
}
