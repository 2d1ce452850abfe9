package util;

/** Called with the keyword of a tapped search-history or autocomplete row. */
public interface ItemCallback {
    void onClick(String keyword);
}
