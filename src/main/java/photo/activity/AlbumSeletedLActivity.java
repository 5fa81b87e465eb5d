/*
 * Subclass of AlbumSeletedPActivity that adds no members, so it behaves identically.
 */
package photo.activity;

public class AlbumSeletedLActivity extends AlbumSeletedPActivity {
}
