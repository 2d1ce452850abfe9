package app.picture;

/** Told when the picture at a position of the feedback pictures is removed. */
public interface PictureHost {
    void onItemRemove(int position);
}
