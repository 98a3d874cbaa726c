/*
 * Holds one student record read by Gson, with name, parent details, student number and school,
 * client and RFID identifiers, and orders students by name.
 */
package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

public class Student implements Comparable<Student> {

    /**
     * Name is the sort key for compareTo and the value returned by toString.
     */
    @SerializedName("Name")
    public String Name;
    @SerializedName("ParentName")
    public String ParentName;
    @SerializedName("ParentID")
    public String ParentID;
    @SerializedName("ParentEmail")
    public String ParentEmail;
    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("StudentNo")
    public String StudentNo;
    @SerializedName("SchoolID")
    public String SchoolID;
    @SerializedName("StudentID")
    public String StudentID;
    @SerializedName("Rfid")
    public String Rfid;

    /**
     * Uses String.compareTo on Name, which is case-sensitive: "Zoe" sorts before "adam" because
     * uppercase letters have lower char values. Both names must be non-null, or a
     * NullPointerException is thrown.
     */
    @Override
    public int compareTo(Student student) {
        return Name.compareTo(student.getName());
    }

    public String getClientID() {
        return ClientID;
    }

    public String getName() {
        return Name;
    }

    public String getParentEmail() {
        return ParentEmail;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getRfid() {
        return Rfid;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentEmail(String parentEmail) {
        ParentEmail = parentEmail;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setRfid(String rfid) {
        Rfid = rfid;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    /**
     * Returns Name as is, unlike Salesman.toString, so a null Name gives null rather than the text
     * "null".
     */
    @Override
    public String toString() {
        return Name;
    }
}
