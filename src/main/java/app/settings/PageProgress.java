package app.settings;

import java.io.Serializable;

public class PageProgress implements Serializable{

    int startPage;
    int currentPage;
    int totalPages;
    String title;
    boolean finished;

    public int getCurrentPage(){
        return currentPage;
    }

    public int getStartPage(){
        return startPage;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void prefetch(int page) {

    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


}
