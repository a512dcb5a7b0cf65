package app.calc;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private final String key;
    private final List<T> items;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> truncate() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int start, int fromIndex) {
        PackageCheck packageCheck = new PackageCheck();

        if (packageCheck.isValidPackage(key) && start < items.size()) {

            if (start <= fromIndex && fromIndex <= items.size()) {
                List<T> list = items.subList(start, fromIndex);
                list.clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        PackageCheck packageCheck = new PackageCheck();


        if (packageCheck.isValidPackage(key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            } else {
                int min = size - 4;

                int delta = random.nextInt(4);
                int randomIndex = min + (delta + 1);
                return removeRange(1, randomIndex);
            }
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        PackageCheck packageCheck = new PackageCheck();

        if (packageCheck.isValidPackage(key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            } else {
                int min = size - 8;
                int delta = random.nextInt(8);
                delta++;
                int randomIndex = min + delta;
                return removeRange(1, randomIndex);
            }
        }

        return items;
    }
}
