/*
 * Receives the student list for the client chosen in NfcCardViewModel. A non-null list is sorted,
 * wrapped in a spinner ArrayAdapter, and stored as both studentAdapter and students. A null list
 * or an error posts a message and clears students. Loading is cleared in every case.
 */
package app.nfc;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Student;

import java.util.Collections;
import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

public class StudentsCallback extends DisposableSingleObserver {

    public final NfcCardViewModel viewModel;

    public StudentsCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        List<Student> result = (List<Student>) o;

        viewModel.loading.setValue(false);
        if (result != null) {
            // Sorting in place keeps the adapter rows and students in the same order, which
            // onSpinnerItemSelected relies on when it reads students by position.
            Collections.sort(result);
            ArrayAdapter<Student> studentArrayAdapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, result);
            studentArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.getStudentAdapter().setValue(studentArrayAdapter);
            // students is the LiveData that ClientsCallback created for the current client list.
            viewModel.students.setValue(result);
        } else {
            viewModel.message.setValue("Students not found");
            viewModel.students.setValue(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.message.setValue("Students not found");
        viewModel.message.setValue(e.getMessage());
        viewModel.loading.setValue(false);
        viewModel.students.setValue(null);
    }
}
