package feed;

/** The GDT native ad of a banner slot and the media view it binds to once visible (DialogHeightListener): the feed slot's holder. */
public final class BannerMediaHolder extends FeedMediaHolder {
}
