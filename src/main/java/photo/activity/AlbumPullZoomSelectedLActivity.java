/*
 * Subclass of AlbumPullZoomSelectedPActivity that adds no members, so it behaves identically.
 */
package photo.activity;

public class AlbumPullZoomSelectedLActivity extends AlbumPullZoomSelectedPActivity {
}
