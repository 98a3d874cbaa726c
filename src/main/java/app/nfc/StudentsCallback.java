package app.nfc;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Student;

import java.util.Collections;
import java.util.List;

import f.a.f.c_2;

public class StudentsCallback extends c_2 {

    public final NfcCardViewModel viewModel;

    public StudentsCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        List<Student> result = (List<Student>) o;

        viewModel.loading.b(false);
        if (result != null) {
            Collections.sort(result);
            ArrayAdapter<Student> studentArrayAdapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, result);
            studentArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.getStudentAdapter().b(studentArrayAdapter);
            viewModel.students.b(result);
        } else {
            viewModel.message.b("Students not found");
            viewModel.students.b(null);
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.message.b("Students not found");
        viewModel.message.b(e.getMessage());
        viewModel.loading.b(false);
        viewModel.students.b(null);
    }
}
