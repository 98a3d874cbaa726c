/*
 * Holds the state of the NFC card screen and drives its network calls. loadClients fetches the
 * partner's clients, and choosing a client in the spinner fetches that client's students. Choosing
 * a student enables registerRfid, which sends the student with the scanned RFID to the server.
 * Each request is subscribed on the IO scheduler and observed on the main thread by a callback
 * that writes results back into the public LiveData fields, and each callback is added to one
 * CompositeDisposable. Requests need the two-argument constructor, because only it sets the user
 * and the ApiService.
 */
package app.nfc;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.Student;
import com.oblavia.fleetrootpartner.api.model.User;

import fleet.util.FleetHelper;

import com.google.gson.Gson;

import app.network.ApiClient;
import app.remote.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NfcCardViewModel extends ViewModel {
    public Context context;
    public User user;
    public ApiService repository;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Current client id, seeded by the constructor and replaced on client selection;
     * getSelectedClientId returns it.
     */
    public MutableLiveData<String> clientId = new MutableLiveData<>();
    public MutableLiveData<String> selectedStudentId = new MutableLiveData<>();
    public MutableLiveData<String> rfid = new MutableLiveData<>();
    /**
     * Plain copies of the latest selections; studentId is the key registerRfid looks up.
     */
    public String selectedClientId, studentId;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * clients is created by loadClients and students by ClientsCallback, so each stays null until
     * that code has run.
     */
    public MutableLiveData<List<Client>> clients;
    public MutableLiveData<List<Student>> students;
    public MutableLiveData<ArrayAdapter<Client>> clientAdapter = new MutableLiveData<>();
    public MutableLiveData<ArrayAdapter<Student>> studentAdapter = new MutableLiveData<>();

    /**
     * Leaves context, user and repository null.
     */
    public NfcCardViewModel() {
    }

    public NfcCardViewModel(final Context context, String clientId) {
        this.context = context;
        user = FleetHelper.getSavedUser(this.context);
        repository = ApiClient.createServiceWithContext(ApiService.class, context);

        this.clientId.setValue(clientId);
    }

    /**
     * The view id decides whether position indexes the client list or the student list; a missing
     * list or an out-of-range position is ignored.
     */
    public void onSpinnerItemSelected(final View view, int position) {
        if (view.getId() == R.id.spinner_clients) {
            if (clients.getValue() != null && clients.getValue().size() > position) {
                selectedClientId = clients.getValue().get(position).getClientID();
                clientId.setValue(selectedClientId);
                loading.setValue(true);
                StudentsCallback studentsCallback = new StudentsCallback(this);
                // StudentsCallback later clears loading and fills students and studentAdapter.
                repository.getStudentsByClient(selectedClientId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(studentsCallback);
                disposables.add(studentsCallback);
            }
        } else if (view.getId() == R.id.spinner_students) {
            if (students.getValue() != null && students.getValue().size() > position) {
                studentId = students.getValue().get(position).getStudentID();
                selectedStudentId.setValue(studentId);
            }
        }
    }

    public void registerRfid(String rfid) {
        if (selectedStudentId != null && selectedStudentId.getValue() != null) {
            loading.setValue(true);
            // The student is found in the current list by studentId, then given the current client
            // id, the user's partner id as parent id, and the new RFID.
            Student student = students.getValue().get(indexOfStudent(studentId));
            student.setClientID(clientId.getValue());
            student.setParentID(user.getPartnerID());
            student.setRfid(rfid);
            RegisterRfidCallback registerCallback = new RegisterRfidCallback(this);
            repository.updateStudentRfid(student).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(registerCallback);
            disposables.add(registerCallback);
        } else
            message.setValue("please select another student");
    }

    public MutableLiveData<List<Client>> loadClients() {
        if (clients == null)
            clients = new MutableLiveData<>();
        loading.setValue(true);
        Client clientModel = new Client();
        Partner partnerModel = new Partner();
        partnerModel.setPartnerID(this.user.getPartnerID());
        clientModel.setPartner(partnerModel);
        // The request body is a Client whose only filled field is a Partner carrying the user's
        // partner id.
        String jsonData = new Gson().toJson(clientModel);
        ClientsCallback clientsCallback = new ClientsCallback(this);
        repository.getClients(jsonData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(clientsCallback);
        disposables.add(clientsCallback);

        // Returns at once; the list arrives later through ClientsCallback.
        return clients;
    }

    /**
     * Returns the position of the last client whose id contains the argument as a substring. It
     * returns 0 for a null argument, an empty list, or no match, as well as for a match at
     * position 0. Example: ids A1, B12, C1 with argument 1 give 2, since all three contain 1 and
     * the last match wins.
     */
    public int indexOfClient(String client) {
        int index = 0;
        if (client != null && clients != null && clients.getValue() != null && clients.getValue().size() > 0)
            for (int i = 0; i < clients.getValue().size(); i++) {
                if (clients.getValue().get(i).getClientID().contains(client))
                    index = i;
            }
        return index;
    }

    /**
     * Follows the same rule as indexOfClient, with the same result of 0 when nothing matches;
     * registerRfid uses it to pick the student to send.
     */
    public int indexOfStudent(String student) {
        int index = 0;
        if (student != null && students != null && students.getValue() != null && students.getValue().size() > 0)
            for (int i = 0; i < students.getValue().size(); i++) {
                if (students.getValue().get(i).getStudentID().contains(student))
                    index = i;
            }
        return index;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<ArrayAdapter<Client>> getClientAdapter() {
        return clientAdapter;
    }

    /**
     * Despite its name, it returns clientId, which also holds the constructor's initial id.
     */
    public MutableLiveData<String> getSelectedClientId() {
        return clientId;
    }

    public MutableLiveData<String> getRfid() {
        return rfid;
    }

    /**
     * Recreates the LiveData only if it is null; LiveData.setValue must be called on the main
     * thread.
     */
    public void setRfid(String rfid) {
        if (this.rfid==null)
            this.rfid = new MutableLiveData<>();
        this.rfid.setValue(rfid);
    }

    public MutableLiveData<ArrayAdapter<Student>> getStudentAdapter() {
        return studentAdapter;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }
}
