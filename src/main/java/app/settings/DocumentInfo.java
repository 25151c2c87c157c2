/*
 * Serializable holder pairing a document name with an image name; the fields have package access,
 * so classes in app.settings can read them without the getters.
 */
package app.settings;

import java.io.Serializable;

public class DocumentInfo implements Serializable {

    String imageName;
    String name;


    public String getImageName() {
        return imageName;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {

    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
