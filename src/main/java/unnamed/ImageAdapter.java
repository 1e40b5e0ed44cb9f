package unnamed;

/** The album's picture adapter. PLACEHOLDER: its own issue (14) replaces it wholesale. */
public class ImageAdapter {
}
