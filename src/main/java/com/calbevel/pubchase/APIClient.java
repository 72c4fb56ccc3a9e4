/*
 * Builds every server endpoint URL once when the class loads, and keeps an in-memory set of the
 * article IDs in the user's library. The set is static and shared by all callers: setLibraryIDs
 * replaces it wholesale, addLibraryID and removeLibraryID change one entry, and articleIsInLibrary
 * reports membership only while Functions.userIsLoggedIn returns true.
 */
package com.calbevel.pubchase;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;

/**
 * Helper class to build API URLs and check whether an article is in the
 * user's library.
 */
public class APIClient {
    /**
     * All endpoint URLs are fixed when the class loads; every one except MENDELEY_URL sits under
     * the api/v1 path. The system property server.url, when set, replaces the server's address.
     */
    public static final URL ABSTRACT_READ_EVENT_URL, LIBRARY_ADD_URL, LIBRARY_ARTICLES_URL, LIBRARY_IDS_URL, LIBRARY_REMOVE_URL, LOGIN_URL, FIELDS_URL, SEARCH_URL, SETTINGS_UPDATE_URL, TOP_TEN_ARTICLES_URL, TOP_TEN_FIELDS_URL, TRENDING_ARTICLES_URL, PDF_UPLOAD_S3, PDF_VERIFY_S3, RELATED_URL, REGISTER_PUBCHASE, ESSAYS_URL, MENDELEY_URL;

    /**
     * A HashSet, so duplicate IDs collapse and getLibrarySize counts distinct IDs.
     */
    private final static HashSet<String> libraryIDs = new HashSet<String>();

    static {
        try {
            ABSTRACT_READ_EVENT_URL = buildAPIURL("mabstract");
            LIBRARY_ADD_URL = buildAPIURL("mlibadd");
            LIBRARY_ARTICLES_URL = buildAPIURL("mlibrary");
            LIBRARY_IDS_URL = buildAPIURL("mlibids");
            LIBRARY_REMOVE_URL = buildAPIURL("mlibremove");
            LOGIN_URL = buildAPIURL("mlogin");
            FIELDS_URL = buildAPIURL("msfields");
            SEARCH_URL = buildAPIURL("msearch");
            SETTINGS_UPDATE_URL = buildAPIURL("msettings");
            TOP_TEN_ARTICLES_URL = buildAPIURL("mtoptenarticles");
            TOP_TEN_FIELDS_URL = buildAPIURL("mtoptenfields");
            TRENDING_ARTICLES_URL = buildAPIURL("mtrends");
            PDF_UPLOAD_S3 = buildAPIURL("mputpdf");
            PDF_VERIFY_S3 = buildAPIURL("mverifypdf");
            RELATED_URL = buildAPIURL("mrelated");
            REGISTER_PUBCHASE = buildAPIURL("mregister");
            ESSAYS_URL = buildAPIURL("messays");
            MENDELEY_URL = buildAPIURLMendeley("mendeley");

        } catch (MalformedURLException e) {
            // A malformed server.url makes class initialization fail, so the first use of
            // APIClient throws an error instead of handing out a null URL.
            throw new RuntimeException(e);
        }
    }

    public static void addLibraryID(String articleID) {
        libraryIDs.add(articleID);
    }

    /**
     * The && short-circuits, so a logged-out user gets false even if the ID is still in the set.
     */
    public static boolean articleIsInLibrary(Context context, String articleID) {
        return Functions.userIsLoggedIn(context) && libraryIDs.contains(articleID);
    }

    private static URL buildAPIURL(String apiCall) throws MalformedURLException {
        return new URL(System.getProperty("server.url", "https://www.service.example") + "/api/v1/" + apiCall);
    }

    /**
     * Same as buildAPIURL, but without the api/v1 segment.
     */
    private static URL buildAPIURLMendeley(String apiCall) throws MalformedURLException {
        return new URL(System.getProperty("server.url", "https://www.service.example") + "/" + apiCall);
    }

    public static int getLibrarySize() {
        return libraryIDs.size();
    }

    /**
     * Clears first so IDs absent from the new collection are dropped; the elements are copied, and
     * the passed collection itself is not kept.
     */
    public static void setLibraryIDs(Collection<String> libraryIDs) {
        APIClient.libraryIDs.clear();
        APIClient.libraryIDs.addAll(libraryIDs);
    }

    public static void removeLibraryID(String articleID) {
        libraryIDs.remove(articleID);
    }
}
