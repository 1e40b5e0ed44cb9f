package unnamed;

/** Marks a trailing empty entry of the gallery's images, which the next page's images replace. */
final class EmptyMarker {
}
