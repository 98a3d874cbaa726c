package app.nfc;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import b.o.D;
import b.o.r;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.Student;
import com.oblavia.fleetrootpartner.api.model.User;

import fleet.util.FleetHelper;

import d.c.c.o;

import app.network.ApiClient;
import app.remote.ApiService;

import java.util.List;

public class NfcCardViewModel extends D {
    public Context context;
    public User user;
    public ApiService repository;
    public r<Boolean> loading = new r<>();
    public r<String> message = new r<>();
    public r<String> clientId = new r<>();
    public r<String> selectedStudentId = new r<>();
    public r<String> rfid = new r<>();
    public String selectedClientId, studentId;
    public f.a.b.a_2 disposables = new f.a.b.a_2();
    public r<List<Client>> clients;
    public r<List<Student>> students;
    public r<ArrayAdapter<Client>> clientAdapter = new r<>();
    public r<ArrayAdapter<Student>> studentAdapter = new r<>();

    public NfcCardViewModel() {
    }

    public NfcCardViewModel(final Context context, String clientId) {
        this.context = context;
        user = FleetHelper.getSavedUser(this.context);
        repository = ApiClient.createServiceWithContext(ApiService.class, context);

        this.clientId.b(clientId);
    }

    public void onSpinnerItemSelected(final View v, int position) {
        if (v.getId() == R.id.spinner_clients) {
            if (clients.a() != null && clients.a().size() > position) {
                selectedClientId = clients.a().get(position).getClientID();
                clientId.b(selectedClientId);
                String key = selectedClientId;
                loading.b(true);
                StudentsCallback studentsCallback = new StudentsCallback(this);
                repository.getStudentsByClient(key).b(f.a.g.b_2.a()).a(f.a.a.a.b_2.a())
                        .a(studentsCallback);
                disposables.b(studentsCallback);
            }
        } else if (v.getId() == R.id.spinner_students) {
            if (students.a() != null && students.a().size() > position) {
                studentId = students.a().get(position).getStudentID();
                selectedStudentId.b(studentId);
            }
        }
    }

    public void registerRfid(String rfid) {
        if (selectedStudentId != null && selectedStudentId.a() != null) {
            loading.b(true);
            Student student = students.a().get(indexOfStudent(studentId));
            student.setClientID(clientId.a());
            student.setParentID(user.getPartnerID());
            student.setRfid(rfid);
            RegisterRfidCallback registerCallback = new RegisterRfidCallback(this);
            repository.updateStudentRfid(student).b(f.a.g.b_2.a()).a(f.a.a.a.b_2.a())
                    .a(registerCallback);
            disposables.b(registerCallback);
        } else
            message.b("please select another student");
    }

    public r<List<Client>> loadClients() {
        if (clients == null)
            clients = new r<>();
        loading.b(true);
        Client clientModel = new Client();
        Partner partnerModel = new Partner();
        partnerModel.setPartnerID(this.user.getPartnerID());
        clientModel.setPartner(partnerModel);
        String jsonData = new o().a(clientModel);
        ClientsCallback clientsCallback = new ClientsCallback(this);
        repository.getClients(jsonData)
                .b(f.a.g.b_2.a()).a(f.a.a.a.b_2.a())
                .a(clientsCallback);
        disposables.b(clientsCallback);

        return clients;
    }

    public int indexOfClient(String client) {
        int index = 0;
        if (client != null && clients != null && clients.a() != null && clients.a().size() > 0)
            for (int i = 0; i < clients.a().size(); i++) {
                if (clients.a().get(i).getClientID().contains(client))
                    index = i;
            }
        return index;
    }

    public int indexOfStudent(String student) {
        int index = 0;
        if (student != null && students != null && students.a() != null && students.a().size() > 0)
            for (int i = 0; i < students.a().size(); i++) {
                if (students.a().get(i).getStudentID().contains(student))
                    index = i;
            }
        return index;
    }

    public r<Boolean> getLoading() {
        return loading;
    }

    public r<ArrayAdapter<Client>> getClientAdapter() {
        return clientAdapter;
    }

    public r<String> getSelectedClientId() {
        return clientId;
    }

    public r<String> getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        if (rfid==null)
            this.rfid = new r<>();
        this.rfid.b(rfid);
    }

    public r<ArrayAdapter<Student>> getStudentAdapter() {
        return studentAdapter;
    }

    public r<String> getMessage() {
        return message;
    }
}
