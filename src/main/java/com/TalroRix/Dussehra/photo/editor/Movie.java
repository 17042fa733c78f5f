package com.TalroRix.Dussehra.photo.editor;

/**
 * One image of the photo service: its name and the link it loads from.
 */
public class Movie {
    private String movieName;
    private String imageLink;

    /**
     * Values are kept as given, with no check for null or empty.
     */
    public Movie(int id, String movieName, String imageLink, String thumbnailLink) {
        this.movieName = movieName;
        this.imageLink = imageLink;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImageLink() {
        return imageLink;
    }
}
