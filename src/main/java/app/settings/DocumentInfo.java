package app.settings;

import java.io.Serializable;

public class DocumentInfo implements Serializable {

    String author;
    String name;


    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public void setVersion(int version) {

    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setName(String name) {
        this.name = name;
    }
}
