package com.rendania.partners.data

import api.PartnersApi
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File

/**
 * Contract calls on PartnersApi; modifyContract sends the contract JSON and its photos in one
 * request.
 */
class RemoteContractDataSource(private val partnersApi: PartnersApi) : ContractDataSource {
    override suspend fun getContract(estimateId: Int): Contract {
        // Falls back to an empty contract when the estimate has none
        return partnersApi.getEstimate(estimateId).body()?.contract ?: Contract()
    }

    override suspend fun modifyContract(
        contract: ModifyContract,
        files: List<File>
    ): Response<Unit> {
        // Serialized with a fresh default Gson, so no custom type adapters apply here.
        val json = Gson().toJson(contract).toRequestBody("application/json".toMediaTypeOrNull())
        // One multipart part per photo file, named after the file
        val photos = files.map { okhttp3.MultipartBody.Part.createFormData("files", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) }
        // An empty file list still sends the contract JSON, just with no photo parts.
        return partnersApi.modifyContract(json, photos)
    }
}
