/*
 * The reply of a subtitle search as Gson maps it. The JSON "data" array becomes a list of
 * DataModel. Each DataModel has an "attributes" object holding a language and a "files" list of
 * file ids. A caller goes through getDataModels, getAttributesModel and getFileModels to reach a
 * file_id. Any level stays null when its key is absent from the JSON.
 */
package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubtitleModel {
    @SerializedName("data")
    private List<DataModel> dataModels;

    public SubtitleModel() {
    }

    public List<DataModel> getDataModels() {
        return dataModels;
    }

    public static class DataModel {
        @SerializedName("attributes")
        private AttributesModel attributesModel;

        public DataModel() {
        }

        public AttributesModel getAttributesModel() {
            return attributesModel;
        }
    }

    public static class AttributesModel {
        private String language;
        @SerializedName("files")
        private List<FileModel> fileModels;

        public AttributesModel() {
        }

        public List<FileModel> getFileModels() {
            return fileModels;
        }

        public String getLanguage() {
            return language;
        }
    }

    public static class FileModel {
        /**
         * Has no SerializedName, so the JSON key must be "file_id" exactly. When the key is
         * absent, the value is 0.
         */
        private int file_id;

        public FileModel() {
        }

        public int getFile_id() {
            return file_id;
        }
    }
}
