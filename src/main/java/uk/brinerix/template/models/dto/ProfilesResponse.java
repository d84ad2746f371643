/*
 * Wraps the Profile returned by the profile update requests. Profile carries Parceler's annotation
 * so that a Parcelable wrapper can be generated for it.
 */
package uk.brinerix.template.models.dto;

import org.parceler.Parcel;

public class ProfilesResponse {

    /** A profile of the account; avatar is an avatar's name, image an uploaded picture's name. */
    @Parcel
    public static class Profile {

        /**
         * The fields stay package-private so Parceler's generated code can read and write them
         * directly.
         */
        String id;
        String name;
        String email;
        String avatar;
        String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImage() {
            return image;
        }
    }
}
