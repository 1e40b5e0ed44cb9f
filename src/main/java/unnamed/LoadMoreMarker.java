package unnamed;

/** Marks a trailing "load more" entry of the gallery's items, which the next page's items replace. */
final class LoadMoreMarker {
}
