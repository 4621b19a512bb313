package gallery;

/** Hilt's generated injector for GalleryFragment, written by hand; the fragment component implements it. */
public interface GalleryFragmentInjector {
}
